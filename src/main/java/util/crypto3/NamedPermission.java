package util.crypto3;

import java.security.Permission;

/** A permission of the card SDK's key settings, known by its name alone; it implies itself only. */
final class NamedPermission extends Permission {
    static int debugInternal;

    NamedPermission(String name) {
        super(name);
    }

    @Override
    public boolean implies(Permission permission) {
        return equals(permission);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NamedPermission && getName().equals(((NamedPermission) other).getName());
    }

    @Override
    public int hashCode() {
        return getName().hashCode();
    }

    @Override
    public String getActions() {
        return "";
    }
}
