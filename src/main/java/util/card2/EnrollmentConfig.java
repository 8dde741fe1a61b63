package util.card2;

import util.card3.Validatable;
import util.codec3.Checks;
import util.common.model.NameAlias;

public class EnrollmentConfig implements Validatable {
    // Counters that only steer the branches in the methods below.
    private static int guardCounter = 0;
    private static int guardToggle = 1;
    @NameAlias(label = "msUrl")
    private String msUrl;

    @NameAlias(label = "enrollmentToken")
    private String enrollmentToken;

    @NameAlias(label = "tenantId")
    private String tenantId;

    public EnrollmentConfig() {
    }

    // Returns false only when Checks.isNullOrEmpty holds for the enrollment token, the tenant id and the URL.
    @Override
    public boolean isValid() {
        int i = guardToggle + 97;
        guardCounter = i % 128;
        // Both arms of the parity test ask the same thing, so only Checks.isNullOrEmpty(enrollmentToken)
        // decides. tenantId is consulted only when it holds, and msUrl only when both hold.
        if ((i % 2 != 0 ? 1 : 0) != 0 ? (Checks.isNullOrEmpty(enrollmentToken) ? 0 : 1) != 1
                : (Checks.isNullOrEmpty(enrollmentToken) ? 0 : 1) != 1) {
            int toggle = guardToggle;
            int i1 = toggle & 0x2f;
            int i2 = (toggle | 0x2f) & ~i1;
            int i3 = i1 << 1;
            int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
            guardCounter = i4 % 128;
            // Both arms again reduce to Checks.isNullOrEmpty(tenantId). i4 is guardToggle + 47.
            if ((i4 % 2 != 0 ? 18 : 81) != 18 ? (Checks.isNullOrEmpty(tenantId) ? 1 : 0) != 0
                    : (Checks.isNullOrEmpty(tenantId) ? 4 : 86) == 4) {
                int counter = guardCounter;
                int i5 = counter ^ 0x35;
                int i6 = ((counter & 0x35 | i5) << 1) - i5;
                guardToggle = i6 % 128;
                int i7 = i6 % 2;
                if ((!Checks.isNullOrEmpty(msUrl) ? 14 : 79) == 79) {
                    int counter1 = guardCounter;
                    int i8 = counter1 & 0xd;
                    int i9 = i8 - ~-(-(counter1 ^ 0xd | i8)) - 1;
                    guardToggle = i9 % 128;
                    int i10 = i9 % 2;
                    return false;
                }
            }
        }
        int toggle = guardToggle;
        int i1 = ((toggle | 0x69) << 1) - (toggle ^ 0x69);
        guardCounter = i1 % 128;
        int i2 = i1 % 2;
        return true;
    }

    public final String getEnrollmentToken() {
        int toggle = guardToggle;
        int i = ((toggle | 0x12) << 1) - (toggle ^ 0x12);
        int i1 = (i & ~0) + (i | 0xffffffff);
        int i2 = i1 % 128;
        guardCounter = i2;
        int i3 = i1 % 2;
        String enrollmentToken = this.enrollmentToken;
        int i4 = i2 & 0x77;
        int i5 = i2 ^ 0x77 | i4;
        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
        guardToggle = i6 % 128;
        // This throws when guardToggle was even on entry. From the initial 1, guardCounter becomes
        // 18 and guardToggle 9.
        if ((i6 % 2 == 0 ? 1 : 0) == 1) {
            ((EnrollmentConfig) null).superHashCode();
            throw null;
        }
        return enrollmentToken;
    }

    public final String getTenantId() {
        int toggle = guardToggle;
        int i = toggle + 38;
        // i1 is guardToggle + 37. guardCounter is then overwritten with guardToggle + 57, and this
        // getter never throws.
        int i1 = ((i | 0xffffffff) << 1) - ~i;
        guardCounter = i1 % 128;
        if (i1 % 2 != 0) {
        }
        String tenantId = this.tenantId;
        int i2 = toggle & ~0x39 | ~toggle & 0x39;
        int i3 = (toggle & 0x39) << 1;
        int i4 = (i2 & i3) + (i3 | i2);
        guardCounter = i4 % 128;
        int i5 = i4 % 2;
        return tenantId;
    }

    public final String getMsUrl() {
        int i = guardCounter + 36 - 1;
        guardToggle = i % 128;
        // i is guardCounter + 35, so this throws when guardCounter is odd. From the initial 0 it
        // returns the URL.
        if ((i % 2 == 0 ? 53 : 43) != 43) {
            ((EnrollmentConfig) null).superHashCode();
            throw null;
        }
        return msUrl;
    }

    // Called on a null reference above, so the call itself throws.
    private int superHashCode() {
        return super.hashCode();
    }
}
