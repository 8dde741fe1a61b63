package com.galtador.gemalto.d1;

import android.graphics.ImageFormat;
import android.text.AndroidCharacter;

import util.crypto.SessionKeys;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE;
  public static final String LIBRARY_PACKAGE_NAME;
  private static int clientSeed = 1;

  public static long decodeKey;
  private static int constantsSeed;

  // Decodes an obfuscated string by XOR-ing each char with its index times the key and the decode key.
  private static void decodeString(String encoded, int key, Object[] out) {
    char[] source = encoded != null ? encoded.toCharArray() : null;
    String decoded;
    synchronized (SessionKeys.lock) {
      SessionKeys.key = key;
      char[] target = new char[source.length];
      SessionKeys.index = 0;

      while (SessionKeys.index < source.length) {
        target[SessionKeys.index] = (char) (int) (source[SessionKeys.index] ^ SessionKeys.index * SessionKeys.key ^ decodeKey);
        SessionKeys.index++;
      }

      decoded = new String(target);
    }

    out[0] = decoded;
  }
  static void initConstants() {
    decodeKey = 1685439537715615270L;
  }
  static {
    initConstants();
    int buildTypeKey = 24955 - AndroidCharacter.getMirror('0');
    Object[] buildTypeResult = new Object[1];
    decodeString("", buildTypeKey, buildTypeResult);
    BUILD_TYPE = ((String) buildTypeResult[0]).intern();
    int packageNameKey = ImageFormat.getBitsPerPixel(0) + 1172;
    Object[] packageNameResult = new Object[1];
    decodeString("",
        packageNameKey, packageNameResult);
    LIBRARY_PACKAGE_NAME = ((String) packageNameResult[0]).intern();
    int seed = clientSeed + 83;
    constantsSeed = seed % 128;
    if ((seed % 2 != 0 ? 78 : 44) != 44) {
      ((BuildConfig) null).superHashCode();
      throw null;
    }
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
