/*
 * Holds the reply to an app update check: a code, a message, and a Data object with the build's
 * version strings, name, icon, file size, keys, download URL, update text, and flags for a new
 * version and a forced update. Every member is a private field read through a getter, and nothing
 * in this class assigns any of them.
 */
package com.garnelor.ahb.entity;

public class AppUpdateBean {
    /**
     * A non-static inner class, so each Data instance needs an enclosing AppUpdateBean. The
     * annotation silences the inspection that suggests these fields could be final.
     */
    @SuppressWarnings("CanBeFinal")
    public class Data {
        private String buildBuildVersion;
        private String downloadURL;
        /**
         * Primitive flags read false until set and are never null.
         */
        private boolean buildHaveNewVersion;
        private String buildVersionNo;
        private String buildVersion;
        private String buildName;
        /**
         * All version values are kept as strings, not numbers.
         */
        private String forceUpdateVersion;
        private String forceUpdateVersionNo;
        private String buildIcon;
        private boolean needForceUpdate;
        private String buildFileSize;
        private String buildUpdateDescription;
        private String buildFileKey;
        private String buildKey;
        private String appKey;

        public String getBuildVersion() {
            return this.buildVersion;
        }

        public String getBuildName() {
            return this.buildName;
        }

        public boolean isBuildHaveNewVersion() {
            return this.buildHaveNewVersion;
        }

        public String getForceUpdateVersion() {
            return this.forceUpdateVersion;
        }

        public String getBuildUpdateDescription() {
            return this.buildUpdateDescription;
        }

        public String getDownloadURL() {
            return this.downloadURL;
        }

        public String getBuildKey() {
            return this.buildKey;
        }

        public String getBuildFileKey() {
            return this.buildFileKey;
        }

        public String getBuildFileSize() {
            return this.buildFileSize;
        }

        public String getBuildVersionNo() {
            return this.buildVersionNo;
        }

        public boolean isNeedForceUpdate() {
            return this.needForceUpdate;
        }

        public String getAppKey() {
            return this.appKey;
        }

        public String getBuildBuildVersion() {
            return this.buildBuildVersion;
        }

        public String getForceUpdateVersionNo() {
            return this.forceUpdateVersionNo;
        }

        public String getBuildIcon() {
            return this.buildIcon;
        }
    }

    /**
     * Null until set. getData returns it as it stands.
     */
    private Data data;
    private String message;
    /**
     * The reply's status code. It is a primitive int, so it reads 0 until set.
     */
    private int code;

    public int getCode() {
        return this.code;
    }

    public Data getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }
}
