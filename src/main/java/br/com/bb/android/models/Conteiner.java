package br.com.bb.android.models;

/**
 * Empty class with no fields or methods, carrying no data.
 */
public class Conteiner {
}
