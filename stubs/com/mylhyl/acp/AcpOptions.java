/** Stand-in for the AcpOptions of the Acp permission library (not served by any registry here): the permissions one request asks for, made by its Builder. */
package com.mylhyl.acp;

public class AcpOptions {

    private final String[] mPermissions;

    private AcpOptions(Builder builder) {
        mPermissions = builder.mPermissions;
    }

    public String[] getPermissions() {
        return mPermissions;
    }

    /**
     * Only the permissions can be set here; the library's Builder also takes the texts for its
     * rationale and denial dialogs.
     */
    public static class Builder {
        private String[] mPermissions = new String[0];

        public Builder setPermissions(String... permissions) {
            mPermissions = permissions;
            return this;
        }

        public AcpOptions build() {
            return new AcpOptions(this);
        }
    }
}
