/*
 * Wraps one user with a name and id; both are read-only here and null on a new instance.
 */
package com.privodex.giraffe_patient.bean;

public class UserIncompleteResultBean {
    private IncompleteUser user;

    public IncompleteUser getUser() {
        return user;
    }

    public static class IncompleteUser {
        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
