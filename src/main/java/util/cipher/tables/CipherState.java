/*
 * Holds static scratch counters with a shared lock and two helpers. reverse flips an int array in
 * place. transform mixes a 32-bit word through four 256-entry S-boxes from TableHolder.instance,
 * one box per byte.
 */
package util.cipher.tables;

// Shared counters, key reversal and the four-table round function
public final class CipherState {

  public static final Object lock = new Object();

  public static int index = 0;
  public static int count = 0;
  public static int offset = 0;

  public static void reverse(final int[] arr) {
    // With an odd length the middle element stays put; an empty array is left unchanged.
    for (int i = 0; i < arr.length / 2; i++) {
      int tmp = arr[i];
      arr[i] = arr[arr.length - i - 1];
      arr[arr.length - i - 1] = tmp;
    }
  }

  public static int transform(final int c) {
    final TableHolder holder = TableHolder.instance;
    final int s0 = (c >>> 24) & 0xff;
    final int s1 = (c >>> 16) & 0xff;
    final int s2 = (c >>> 8) & 0xff;
    final int s3 = c & 0xff;
    // Combines as ((S0[a] + S1[b]) ^ S2[c]) + S3[d], where a is the high byte; the additions wrap
    // at 32 bits.
    int sum = holder.sboxes[0][s0]
        + holder.sboxes[1][s1];
    sum ^= holder.sboxes[2][s2];
    sum += holder.sboxes[3][s3];
    return sum;
  }

}
