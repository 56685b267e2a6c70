package com.lanleren.copenaccount.response;

/**
 * The opening order (open_account), sent as JSON: every field is a key of the request body.
 */
public class OpenAccountNewRequest {

    private String custId;
    private String phone_in_province;
    private String phone_in_city;
    private String phone_in_detail;
    private String district;
    private String latitude;
    private String longitude;
    private String phone_num;
    private String uim_code;
    private String productId;
    private String productName;
    private String packageJson;
    private String elec_sign_img;
    private String openId;
    private String card_img;
    private String card_back_img;
    private String card_sim_img;
    private String name;
    private String sex;
    private String nation;
    private String birth;
    private String address;
    private String cert_num;
    private String upload_code;
    private String reqFrom;
    private String open_account_type;
    private String open_account_factory;
    private String device_num;
    private String encryption;
    private String securekey;
    private String basePhotoDir;
    private String baseVideoDir;
    /** "yes" when the phone looks like an emulator, else "no". */
    private String simulator;
    private String simCardOrderId;
    private String reqOrderId;

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setPhone_in_province(String phone_in_province) {
        this.phone_in_province = phone_in_province;
    }

    public void setPhone_in_city(String phone_in_city) {
        this.phone_in_city = phone_in_city;
    }

    public void setPhone_in_detail(String phone_in_detail) {
        this.phone_in_detail = phone_in_detail;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public void setUim_code(String uim_code) {
        this.uim_code = uim_code;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPackageJson(String packageJson) {
        this.packageJson = packageJson;
    }

    public void setElec_sign_img(String elec_sign_img) {
        this.elec_sign_img = elec_sign_img;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setCard_img(String card_img) {
        this.card_img = card_img;
    }

    public void setCard_back_img(String card_back_img) {
        this.card_back_img = card_back_img;
    }

    public void setCard_sim_img(String card_sim_img) {
        this.card_sim_img = card_sim_img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCert_num(String cert_num) {
        this.cert_num = cert_num;
    }

    public void setUpload_code(String upload_code) {
        this.upload_code = upload_code;
    }

    public void setReqFrom(String reqFrom) {
        this.reqFrom = reqFrom;
    }

    public void setOpen_account_type(String open_account_type) {
        this.open_account_type = open_account_type;
    }

    public void setOpen_account_factory(String open_account_factory) {
        this.open_account_factory = open_account_factory;
    }

    public void setDevice_num(String device_num) {
        this.device_num = device_num;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public void setSecurekey(String securekey) {
        this.securekey = securekey;
    }

    public void setBasePhotoDir(String basePhotoDir) {
        this.basePhotoDir = basePhotoDir;
    }

    public void setBaseVideoDir(String baseVideoDir) {
        this.baseVideoDir = baseVideoDir;
    }

    public void setSimulator(String simulator) {
        this.simulator = simulator;
    }

    public void setSimCardOrderId(String simCardOrderId) {
        this.simCardOrderId = simCardOrderId;
    }

    public void setReqOrderId(String reqOrderId) {
        this.reqOrderId = reqOrderId;
    }
}
