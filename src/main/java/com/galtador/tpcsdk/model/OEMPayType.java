package com.galtador.tpcsdk.model;

/** The phone wallets the provisioning layer (TPCManager) serves. */
public enum OEMPayType {
    GOOGLE_PAY,
    SAMSUNG_PAY,
    HUAWEI_PAY
}
