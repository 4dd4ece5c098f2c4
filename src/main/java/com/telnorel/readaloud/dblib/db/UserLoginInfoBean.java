/*
 * Holds the signed-in user's profile, counters, membership dates, token and class list as one
 * serializable record that LitePal can store. Each value sits in a public field and also has a
 * getter and setter pair that only reads or writes that field with no checks, so both access paths
 * always see the same value. Number fields are boxed Integers and stay null until set, so unboxing
 * an unset one into an int throws a NullPointerException.
 */
package com.telnorel.readaloud.dblib.db;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class UserLoginInfoBean extends LitePalSupport implements Serializable {

    /**
     * Each accessor only returns or assigns its field; because the fields are public, validation
     * added here would not cover direct field writes.
     */
    public String getAppellation() {
        return appellation;
    }

    public void setAppellation(String appellation) {
        this.appellation = appellation;
    }

    /**
     * Returns null rather than 0 when no value was set.
     */
    public Integer getEmpiricValue() {
        return empiricValue;
    }

    public void setEmpiricValue(Integer empiricValue) {
        this.empiricValue = empiricValue;
    }

    public Integer getFlowerCnt() {
        return flowerCnt;
    }

    public void setFlowerCnt(Integer flowerCnt) {
        this.flowerCnt = flowerCnt;
    }

    /**
     * An Integer flag rather than a Boolean, so callers compare its number and must handle null.
     */
    public Integer getIsBindingMobile() {
        return isBindingMobile;
    }

    public void setIsBindingMobile(Integer isBindingMobile) {
        this.isBindingMobile = isBindingMobile;
    }

    public Integer getLearnCourseCnt() {
        return learnCourseCnt;
    }

    public void setLearnCourseCnt(Integer learnCourseCnt) {
        this.learnCourseCnt = learnCourseCnt;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public Integer getLikedCnt() {
        return likedCnt;
    }

    public void setLikedCnt(Integer likedCnt) {
        this.likedCnt = likedCnt;
    }

    public Integer getLikedLeftCnt() {
        return likedLeftCnt;
    }

    public void setLikedLeftCnt(Integer likedLeftCnt) {
        this.likedLeftCnt = likedLeftCnt;
    }

    public Integer getLikedUseCnt() {
        return likedUseCnt;
    }

    public void setLikedUseCnt(Integer likedUseCnt) {
        this.likedUseCnt = likedUseCnt;
    }

    /**
     * Membership dates are kept as plain strings; no parsing or format check happens here.
     */
    public String getMobileMemberBeginDate() {
        return mobileMemberBeginDate;
    }

    public void setMobileMemberBeginDate(String mobileMemberBeginDate) {
        this.mobileMemberBeginDate = mobileMemberBeginDate;
    }

    public String getMobileMemberEndDate() {
        return mobileMemberEndDate;
    }

    public void setMobileMemberEndDate(String mobileMemberEndDate) {
        this.mobileMemberEndDate = mobileMemberEndDate;
    }

    /**
     * Like isBindingMobile, a numeric flag that may be null.
     */
    public Integer getMobileMemberFlag() {
        return mobileMemberFlag;
    }

    public void setMobileMemberFlag(Integer mobileMemberFlag) {
        this.mobileMemberFlag = mobileMemberFlag;
    }

    public String getNextAppellation() {
        return nextAppellation;
    }

    public void setNextAppellation(String nextAppellation) {
        this.nextAppellation = nextAppellation;
    }

    public Integer getNextEmpiricValue() {
        return nextEmpiricValue;
    }

    public void setNextEmpiricValue(Integer nextEmpiricValue) {
        this.nextEmpiricValue = nextEmpiricValue;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Integer getOpusCnt() {
        return opusCnt;
    }

    public void setOpusCnt(Integer opusCnt) {
        this.opusCnt = opusCnt;
    }

    public Integer getOpusEvaluateLeftCnt() {
        return opusEvaluateLeftCnt;
    }

    public void setOpusEvaluateLeftCnt(Integer opusEvaluateLeftCnt) {
        this.opusEvaluateLeftCnt = opusEvaluateLeftCnt;
    }

    public Integer getOpusEvaluateUseCnt() {
        return opusEvaluateUseCnt;
    }

    public void setOpusEvaluateUseCnt(Integer opusEvaluateUseCnt) {
        this.opusEvaluateUseCnt = opusEvaluateUseCnt;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * The token is returned and stored exactly as given, with no check.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getUserKind() {
        return userKind;
    }

    public void setUserKind(Integer userKind) {
        this.userKind = userKind;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public Integer getUserRole() {
        return userRole;
    }

    public void setUserRole(Integer userRole) {
        this.userRole = userRole;
    }

    /**
     * Returns the list object itself, so changes made through it change this record.
     */
    public List<MyClassListBean> getMyClassListBeans() {
        return myClassListBeans;
    }

    /**
     * Stores the given reference as is, null included, replacing the empty list set by the field
     * initializer.
     */
    public void setMyClassListBeans(List<MyClassListBean> myClassListBeans) {
        this.myClassListBeans = myClassListBeans;
    }

    /**
     * Null until assigned; no check ties it to an entry in myClassListBeans.
     */
    public Integer getCurrentClassId() {
        return currentClassId;
    }

    public void setCurrentClassId(Integer currentClassId) {
        this.currentClassId = currentClassId;
    }

    /**
     * Public fields can be written directly, bypassing the setters above.
     */
    public String appellation;
    public Integer empiricValue;
    public Integer flowerCnt;
    public Integer isBindingMobile;
    public Integer learnCourseCnt;
    public String level;
    public Integer likedCnt;
    public Integer likedLeftCnt;
    public Integer likedUseCnt;
    public String mobileMemberBeginDate;
    public String mobileMemberEndDate;
    public Integer mobileMemberFlag;
    public String nextAppellation;
    public Integer nextEmpiricValue;
    public String nickName;
    public Integer opusCnt;
    public Integer opusEvaluateLeftCnt;
    public Integer opusEvaluateUseCnt;
    public String photo;
    public String token;
    public Integer userId;
    public Integer userKind;
    public String userNo;
    public Integer userRole;
    /**
     * Starts as an empty ArrayList, so a fresh object yields an empty list rather than null until
     * a setter replaces it.
     */
    public List<MyClassListBean> myClassListBeans = new ArrayList<MyClassListBean>();
    public Integer currentClassId;
}
