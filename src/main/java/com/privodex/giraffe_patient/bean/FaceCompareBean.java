/*
 * Request body for a face comparison: an app id, a terminal description, a person id and two
 * images. Every member is a setter, so the body is filled in first and then serialized. With Gson,
 * the converter ServiceProvider uses, the snake_case field names are the JSON keys as they stand,
 * and a reference left unset is null, which Gson leaves out by default. Numeric fields left unset
 * are sent as 0, so a face rect that is never set reads as 0 by 0.
 */
package com.privodex.giraffe_patient.bean;

public class FaceCompareBean {
    private String app_id;
    private TerminalBean terminal;
    private String person_id;
    private Image1Bean image1;
    /**
     * This field is typed Image2Bean, so setImage2 does not accept a plain Image1Bean, while
     * setImage1 does accept an Image2Bean.
     */
    private Image2Bean image2;

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setTerminal(TerminalBean terminal) {
        this.terminal = terminal;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public void setImage1(Image1Bean image1) {
        this.image1 = image1;
    }

    public void setImage2(Image2Bean image2) {
        this.image2 = image2;
    }

    /**
     * Describes the client device with four strings. DetectBean.TerminalBean extends this class,
     * so the detect request sends the same shape.
     */
    public static class TerminalBean {
        private String sdk;
        private String type;
        private String system;
        private String user_agent;

        public void setSdk(String sdk) {
            this.sdk = sdk;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setSystem(String system) {
            this.system = system;
        }

        public void setUser_agent(String user_agent) {
            this.user_agent = user_agent;
        }
    }

    /**
     * One image, carried as data together with its content type, the two int codes category and
     * mark, and the landmarks and quality scores measured on the device. DetectBean.ImageBean
     * extends it.
     */
    public static class Image1Bean {
        /**
         * Primitive ints, so when unset they go out as 0 rather than being left out.
         */
        private int category;
        private int mark;
        private String content_type;
        private LandmarkTerminalBean landmark_terminal;
        private QualityTerminalBean quality_terminal;
        private String data;

        public void setCategory(int category) {
            this.category = category;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public void setContent_type(String content_type) {
            this.content_type = content_type;
        }

        public void setLandmark_terminal(LandmarkTerminalBean landmark_terminal) {
            this.landmark_terminal = landmark_terminal;
        }

        public void setQuality_terminal(QualityTerminalBean quality_terminal) {
            this.quality_terminal = quality_terminal;
        }

        public void setData(String data) {
            this.data = data;
        }

        /**
         * Face landmarks: four points plus the width and height of the face rectangle, which is
         * measured from face_rect_top_left.
         */
        public static class LandmarkTerminalBean {
            private EyeLeftBean eye_left;
            private EyeRightBean eye_right;
            private FaceRectTopLeftBean face_rect_top_left;
            private MouthCenterBean mouth_center;
            /**
             * Both default to 0 when never set, so a caller has to set them together with
             * face_rect_top_left.
             */
            private int face_rect_height;
            private int face_rect_width;

            public void setEye_left(EyeLeftBean eye_left) {
                this.eye_left = eye_left;
            }

            public void setEye_right(EyeRightBean eye_right) {
                this.eye_right = eye_right;
            }

            public void setFace_rect_top_left(FaceRectTopLeftBean face_rect_top_left) {
                this.face_rect_top_left = face_rect_top_left;
            }

            public void setMouth_center(MouthCenterBean mouth_center) {
                this.mouth_center = mouth_center;
            }

            public void setFace_rect_height(int face_rect_height) {
                this.face_rect_height = face_rect_height;
            }

            public void setFace_rect_width(int face_rect_width) {
                this.face_rect_width = face_rect_width;
            }

            /**
             * A landmark point.
             */
            public static class PointBean {
                /**
                 * Int coordinates; a point built but never set serializes as x 0, y 0.
                 */
                private int x;
                private int y;

                public void setX(int x) {
                    this.x = x;
                }

                public void setY(int y) {
                    this.y = y;
                }
            }

            /**
             * The four point classes add nothing to PointBean, so each serializes as just x and y.
             */
            public static class EyeLeftBean extends PointBean {
            }

            public static class EyeRightBean extends PointBean {
            }

            public static class FaceRectTopLeftBean extends PointBean {
            }

            public static class MouthCenterBean extends PointBean {
            }
        }

        /**
         * Five int quality scores for the image: Gaussian blur, motion blur, brightness, and
         * horizontal and vertical deflection. Each defaults to 0.
         */
        public static class QualityTerminalBean {
            private int blur_gaussian;
            private int blur_motion;
            private int brightness;
            private int deflection_h;
            private int deflection_v;

            public void setBlur_gaussian(int blur_gaussian) {
                this.blur_gaussian = blur_gaussian;
            }

            public void setBlur_motion(int blur_motion) {
                this.blur_motion = blur_motion;
            }

            public void setBrightness(int brightness) {
                this.brightness = brightness;
            }

            public void setDeflection_h(int deflection_h) {
                this.deflection_h = deflection_h;
            }

            public void setDeflection_v(int deflection_v) {
                this.deflection_v = deflection_v;
            }
        }
    }

    /**
     * The second image. Its X classes are the same parts as Image1Bean's.
     */
    public static class Image2Bean extends Image1Bean {
        /**
         * The X classes only extend their Image1Bean counterparts. Image2Bean inherits its setters
         * from Image1Bean, so setLandmark_terminal still takes a LandmarkTerminalBean; a
         * LandmarkTerminalBeanX fits there as a subclass, and so does a plain one.
         */
        public static class LandmarkTerminalBeanX extends LandmarkTerminalBean {
            public static class EyeLeftBeanX extends EyeLeftBean {
            }

            public static class EyeRightBeanX extends EyeRightBean {
            }

            public static class FaceRectTopLeftBeanX extends FaceRectTopLeftBean {
            }

            public static class MouthCenterBeanX extends MouthCenterBean {
            }
        }

        public static class QualityTerminalBeanX extends QualityTerminalBean {
        }
    }
}
