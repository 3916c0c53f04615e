/* Stand-in for io.realm.RealmConfiguration; the in-memory store needs no settings. */
package io.realm;

public class RealmConfiguration {

    public static class Builder {

        public Builder allowQueriesOnUiThread(boolean allow) {
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
