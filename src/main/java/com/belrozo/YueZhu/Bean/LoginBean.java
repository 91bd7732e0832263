package com.belrozo.YueZhu.Bean;

/**
 * Login reply. Unlike the other replies it carries code and data, not result and object: code 1 is a
 * successful login, 2 a refusal with a message and 0 an unknown user.
 */
public class LoginBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The logged-in user. jiguPassword and personalized are read as fields.
     */
    public static class DataBean {

        private String userPhone;
        private String nickName;
        private String headPicture;
        private int id;
        private String commonToken;
        public String jiguPassword;
        public int personalized;

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadPicture() {
            return headPicture;
        }

        public void setHeadPicture(String headPicture) {
            this.headPicture = headPicture;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCommonToken() {
            return commonToken;
        }

        public void setCommonToken(String commonToken) {
            this.commonToken = commonToken;
        }
    }
}
