package util.cipher.tables;

// Feistel network block cipher rounds over four S-box tables
public final class FeistelRounds {

  public static void encrypt(
      int leftHalf, int rightHalf, final boolean forward,
      final int numRounds, final int[] subkeys,
      final int[][] sbox, final int[] output) {
    if (!forward) reverse(subkeys);
    for (int round = 0; round < numRounds; round++) {
      // Feistel rotation: new left = right XOR F(left XOR subkey), new right = left XOR subkey
      final int f = leftHalf ^ subkeys[round];
      final int s0 = (f >>> 24) & 0xff;
      final int s1 = (f >>> 16) & 0xff;
      final int s2 = (f >>> 8) & 0xff;
      final int s3 = f & 0xff;
      final int sub = sbox[0][s0] + sbox[1][s1];
      final int mix = sub ^ sbox[2][s2];
      leftHalf = rightHalf ^ (mix + sbox[3][s3]);
      rightHalf = f;
    }
    int l = leftHalf ^ subkeys[subkeys.length - 2];
    int r = rightHalf ^ subkeys[subkeys.length - 1];
    if (!forward) reverse(subkeys);
    // Swap halves on output
    output[0] = r;
    output[1] = l;
  }

  private static void reverse(final int[] arr) {
    for (int i = 0; i < arr.length / 2; i++) {
      int tmp = arr[i];
      arr[i] = arr[arr.length - i - 1];
      arr[arr.length - i - 1] = tmp;
    }
  }

}
