/*
 * Holds one string per environment: qa, preProd and prod.
 */
package com.cynorix.main.data.model.json

class Env(
    val qa: String,
    val preProd: String,
    val prod: String,
)
