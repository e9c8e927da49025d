package com.facebook.pushlite.hpke

import com.facebook.pushlite.hpke.hpkeenums.HPKEAEADEnum
import com.facebook.pushlite.hpke.hpkeenums.HPKEKDFEnum
import com.facebook.pushlite.hpke.hpkeenums.HPKEKEMEnum

/** The cipher suite of an HPKE context: its KEM, KDF and AEAD. */
class HPKEEncryptionClientData(
    val KEM: HPKEKEMEnum,
    val KDF: HPKEKDFEnum,
    val AEAD: HPKEAEADEnum,
)
