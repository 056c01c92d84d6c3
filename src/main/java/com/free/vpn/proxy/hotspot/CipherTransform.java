/*
 * Single-method contract that transforms a byte array given an int argument; implementations may
 * raise any of the listed javax.crypto key, padding, block-size or algorithm exceptions.
 */
package com.free.vpn.proxy.hotspot;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface CipherTransform {

    byte[] process(int i, byte[] data) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
}
