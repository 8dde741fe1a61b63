/*
 * Holds the application's list of SecurityConstraint objects in one shared instance, filled
 * through the nested SecurityConfigPrototyper. Constraints are gathered in a chain:
 * startConstraintChain opens a temporary list and addSecurityConstraint appends to it.
 * endConstraintChain then makes that list the pending one, which build installs once.
 */
package br.com.bb.android.config;

import br.com.bb.android.security.SecurityConstraint;

import java.util.ArrayList;
import java.util.List;

public class SecurityConfig {
    public static final String TAG = "SecurityConfig";
    private List<SecurityConstraint> mSecurityConstraints;
    private static final SecurityConfig SINGLETON = new SecurityConfig();
    private static boolean mBuilt = false;

    private SecurityConfig() {}

    public static SecurityConfig getInstance() {
        return SINGLETON;
    }

    private void setSecurityConstraints(List<SecurityConstraint> securityConstraints) {
        this.mSecurityConstraints = securityConstraints;
    }

    public List<SecurityConstraint> getSecurityConstraints() {
        return mSecurityConstraints;
    }

    public final static SecurityConfigPrototyper BUILDER = new SecurityConfigPrototyper();

    public static class SecurityConfigPrototyper {
        private List<SecurityConstraint> mSecurityConstraintsTemp = null;
        private List<SecurityConstraint> mSecurityConstraints = null;

        private SecurityConfigPrototyper() {}

        /**
         * Needs an open chain. Before startConstraintChain or after endConstraintChain, the
         * temporary list is null and this throws NullPointerException.
         */
        public SecurityConfigPrototyper addSecurityConstraint(SecurityConstraint securityConstraint) {
            mSecurityConstraintsTemp.add(securityConstraint);
            return this;
        }

        /**
         * Installs only the list from the last ended chain, or null if no chain was ended, and a
         * chain still open at build is not included. Later calls do nothing because mBuilt is
         * static.
         */
        public void build() {
            if (!mBuilt) {
                SINGLETON.setSecurityConstraints(mSecurityConstraints);
                mSecurityConstraints = null;
                mBuilt = true;
            }
        }
        
        /**
         * Starting again discards constraints added to a chain that was not yet ended.
         */
        public void startConstraintChain() {
            mSecurityConstraintsTemp = new ArrayList<SecurityConstraint>();
        }
        
        public boolean isConstraintChainStarted() {
            return mSecurityConstraintsTemp != null;
        }
        
        /**
         * Replaces any earlier ended chain, so only the last ended chain reaches build.
         */
        public void endConstraintChain() {
            mSecurityConstraints = mSecurityConstraintsTemp;
            mSecurityConstraintsTemp = null;
        }
    }

}
