package com.free.vpn.proxy.hotspot

import dev.whyoleg.cryptography.CryptographyAlgorithmId
import dev.whyoleg.cryptography.CryptographyProviderApi
import dev.whyoleg.cryptography.algorithms.Digest

/** Identifier of a digest algorithm by its standard name (the Sha*Digest objects). */
@OptIn(CryptographyProviderApi::class)
abstract class AlgorithmBase(name: String) : CryptographyAlgorithmId<Digest>(name)
