// Stand-in for io.realm.RealmConfiguration (realm-android-library): names the in-memory store of
// io.realm.Realm (stubs/realm/Realm.java) by directory and file name. Only the members the old Java
// layer calls.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    private final String path;

    private RealmConfiguration(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public static class Builder {
        private File directory;
        private String name = "default.realm";

        public Builder directory(File directory) {
            this.directory = directory;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        /**
         * The in-memory store starts at the current schema, so a migration never has to run.
         */
        public Builder migration(RealmMigration migration) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(directory != null ? new File(directory, name).getPath() : name);
        }
    }
}
