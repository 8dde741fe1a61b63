package com.galtador.gemalto.d1;

/** The field where the user types what activates a physical card (D1Task.activatePhysicalCard). */
public class EntryUI {
}
