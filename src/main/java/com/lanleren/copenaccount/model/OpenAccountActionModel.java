package com.lanleren.copenaccount.model;

import com.lanleren.copenaccount.base.BaseServiceModel;

/**
 * The data of one opening, collected screen by screen and sent with the opening order. String
 * getters give "" for a value never set.
 */
public class OpenAccountActionModel extends BaseServiceModel {

    private static final long serialVersionUID = 1L;

    /** The number being opened. */
    private String phone_num;
    /** Customer's name, from the ID card. */
    private String name;
    private String sex;
    private String nation;
    private String birth;
    private String address;
    /** ID card number. */
    private String cert_num;
    private String productId;
    private String productName;
    /** What the product costs, shown on the receipt. */
    private String feeDetail;
    /** The chosen packages, a JSON array of {groupId, id}. */
    private String packageJson;
    /** ICCID of the SIM card; empty for a card that is not pre-recorded. */
    private String uim_code;
    /** Number of the card reader used. */
    private String device_num;
    /** How the ID card was read: "1" by the Bluetooth reader. */
    private String open_account_type;
    /** Maker of the card reader. */
    private String open_account_factory;
    private String encryption;
    private String securekey;
    private String upload_code;
    /** Id of this opening at the server; replaced by the face order id after the face check. */
    private String open_id;
    private String faceOpenId;
    private String faceOrderId;
    /** Customer id made by createCustInfoAndCheckNum. */
    private String custId;
    /** Upload code of the ID card front. */
    private String imageCard;
    /** Upload code of the ID card back. */
    private String imageCardBack;
    /** Upload code of the photo of card and SIM. */
    private String imageCardAndSim;
    private String reqOrderId;
    private String basePhotoDir;
    private String baseVideoDir;

    public String getPhone_num() {
        return checkVal(phone_num);
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public String getName() {
        return checkVal(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return checkVal(sex);
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return checkVal(nation);
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getBirth() {
        return checkVal(birth);
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getAddress() {
        return checkVal(address);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCert_num() {
        return checkVal(cert_num);
    }

    public void setCert_num(String cert_num) {
        this.cert_num = cert_num;
    }

    public String getProductId() {
        return checkVal(productId);
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return checkVal(productName);
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getFeeDetail() {
        return checkVal(feeDetail);
    }

    public void setFeeDetail(String feeDetail) {
        this.feeDetail = feeDetail;
    }

    public String getPackageJson() {
        return checkVal(packageJson);
    }

    public void setPackageJson(String packageJson) {
        this.packageJson = packageJson;
    }

    public String getUim_code() {
        return checkVal(uim_code);
    }

    public void setUim_code(String uim_code) {
        this.uim_code = uim_code;
    }

    public String getDevice_num() {
        return checkVal(device_num);
    }

    public void setDevice_num(String device_num) {
        this.device_num = device_num;
    }

    public String getOpen_account_type() {
        return checkVal(open_account_type);
    }

    public void setOpen_account_type(String open_account_type) {
        this.open_account_type = open_account_type;
    }

    public String getOpen_account_factory() {
        return checkVal(open_account_factory);
    }

    public void setOpen_account_factory(String open_account_factory) {
        this.open_account_factory = open_account_factory;
    }

    public String getEncryption() {
        return checkVal(encryption);
    }

    public String getSecurekey() {
        return checkVal(securekey);
    }

    public String getUpload_code() {
        return checkVal(upload_code);
    }

    public String getOpen_id() {
        return checkVal(open_id);
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getFaceOpenId() {
        return checkVal(faceOpenId);
    }

    public void setFaceOpenId(String faceOpenId) {
        this.faceOpenId = faceOpenId;
    }

    public String getFaceOrderId() {
        return checkVal(faceOrderId);
    }

    public void setFaceOrderId(String faceOrderId) {
        this.faceOrderId = faceOrderId;
    }

    public String getCustId() {
        return checkVal(custId);
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getImageCard() {
        return checkVal(imageCard);
    }

    public void setImageCard(String imageCard) {
        this.imageCard = imageCard;
    }

    public String getImageCardBack() {
        return checkVal(imageCardBack);
    }

    public void setImageCardBack(String imageCardBack) {
        this.imageCardBack = imageCardBack;
    }

    public String getImageCardAndSim() {
        return checkVal(imageCardAndSim);
    }

    public void setImageCardAndSim(String imageCardAndSim) {
        this.imageCardAndSim = imageCardAndSim;
    }

    public String getReqOrderId() {
        return checkVal(reqOrderId);
    }

    public void setReqOrderId(String reqOrderId) {
        this.reqOrderId = reqOrderId;
    }

    public String getBasePhotoDir() {
        return checkVal(basePhotoDir);
    }

    public void setBasePhotoDir(String basePhotoDir) {
        this.basePhotoDir = basePhotoDir;
    }

    public String getBaseVideoDir() {
        return checkVal(baseVideoDir);
    }

    public void setBaseVideoDir(String baseVideoDir) {
        this.baseVideoDir = baseVideoDir;
    }
}
