/*
 * Names three deployment targets: QA, pre-production and production.
 */
package com.cynorix.main.launcher.model

enum class Environment {
    QA, PRE_PROD, PROD
}
