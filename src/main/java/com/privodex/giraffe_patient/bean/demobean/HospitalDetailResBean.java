/*
 * Describes one hospital as a tree of mutable beans: the outer object wraps a single HospitalBean,
 * which carries contact and service text plus three lists. Those lists hold doctor groups (each
 * with its own members), an untyped doctor list, and image entries that carry only a file URL.
 * Nothing is computed or checked; every field starts null until its setter runs, and getters hand
 * back the stored objects, so list edits made through them reach this object.
 */
package com.privodex.giraffe_patient.bean.demobean;

import java.util.List;

public class HospitalDetailResBean {

    /**
     * Null until setHospital runs; callers reading getHospital().getName() and the like must
     * handle that case first.
     */
    private HospitalBean hospital;

    public HospitalBean getHospital() {
        return hospital;
    }

    public void setHospital(HospitalBean hospital) {
        this.hospital = hospital;
    }

    /**
     * The hospital's own details; phone, address, serviceTime and introduction are free text with
     * no format enforced here.
     */
    public static class HospitalBean {

        private String phone;
        private String address;
        private String name;
        private String serviceTime;
        private String introduction;
        /**
         * Declared with a wildcard element type, so any list can be set and readers get plain
         * Objects that they must cast themselves.
         */
        private List<?> doctorList;
        /**
         * Groups of doctors, each a DoctorGroupListBean with its own member list nested one level
         * deeper.
         */
        private List<DoctorGroupListBean> doctorGroupList;
        /**
         * Image entries whose only content is a file URL string; the list order is kept exactly as
         * set.
         */
        private List<ViwepagerBean> viwepager;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public List<?> getDoctorList() {
            return doctorList;
        }

        public void setDoctorList(List<?> doctorList) {
            this.doctorList = doctorList;
        }

        public List<DoctorGroupListBean> getDoctorGroupList() {
            return doctorGroupList;
        }

        public void setDoctorGroupList(List<DoctorGroupListBean> doctorGroupList) {
            this.doctorGroupList = doctorGroupList;
        }

        public List<ViwepagerBean> getViwepager() {
            return viwepager;
        }

        public void setViwepager(List<ViwepagerBean> viwepager) {
            this.viwepager = viwepager;
        }

        /**
         * A doctor group; price and fastPrice are Strings, so any arithmetic needs parsing by the
         * caller, and isSch and isAppt are text rather than booleans.
         */
        public static class DoctorGroupListBean {

            private String groupName;
            private String cv;
            private String isSch;
            private String specialtyName;
            private String price;
            /**
             * Typed as Object, unlike the String photo on each group member, so readers must check
             * its runtime type before using it.
             */
            private Object photo;
            private String isAppt;
            private String id;
            private String fastPrice;
            /**
             * Members of this group; nothing here limits how many members carry a given isLeader
             * value.
             */
            private List<GroupMemberBean> groupMember;

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public String getCv() {
                return cv;
            }

            public void setCv(String cv) {
                this.cv = cv;
            }

            public String getIsSch() {
                return isSch;
            }

            public void setIsSch(String isSch) {
                this.isSch = isSch;
            }

            public String getSpecialtyName() {
                return specialtyName;
            }

            public void setSpecialtyName(String specialtyName) {
                this.specialtyName = specialtyName;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public Object getPhoto() {
                return photo;
            }

            public void setPhoto(Object photo) {
                this.photo = photo;
            }


            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFastPrice() {
                return fastPrice;
            }

            public void setFastPrice(String fastPrice) {
                this.fastPrice = fastPrice;
            }

            public String getIsAppt() {
                return isAppt;
            }

            public void setIsAppt(String isAppt) {
                this.isAppt = isAppt;
            }

            public List<GroupMemberBean> getGroupMember() {
                return groupMember;
            }

            public void setGroupMember(List<GroupMemberBean> groupMember) {
                this.groupMember = groupMember;
            }

            /**
             * One doctor in a group; its specialtyName and cv are held separately from the group's
             * fields of the same names, and no code keeps them in step.
             */
            public static class GroupMemberBean {

                private String doctorId;
                private String isLeader;
                private String title;
                private String photo;
                private String cv;
                private String doctorName;
                private String specialtyName;

                public String getCv() {
                    return cv;
                }

                public void setCv(String cv) {
                    this.cv = cv;
                }

                public String getDoctorName() {
                    return doctorName;
                }

                public void setDoctorName(String doctorName) {
                    this.doctorName = doctorName;
                }

                public String getSpecialtyName() {
                    return specialtyName;
                }

                public void setSpecialtyName(String specialtyName) {
                    this.specialtyName = specialtyName;
                }

                public String getDoctorId() {
                    return doctorId;
                }

                public void setDoctorId(String doctorId) {
                    this.doctorId = doctorId;
                }

                public String getIsLeader() {
                    return isLeader;
                }

                public void setIsLeader(String isLeader) {
                    this.isLeader = isLeader;
                }

                public String getPhoto() {
                    return photo;
                }

                public void setPhoto(String photo) {
                    this.photo = photo;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

            }
        }

        /**
         * Wrapper around a single file URL; it has no other fields, so each image is just that
         * string.
         */
        public static class ViwepagerBean {

            private String fileUrl;

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }
        }
    }
}
