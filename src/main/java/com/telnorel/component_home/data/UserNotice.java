package com.telnorel.component_home.data;

import java.io.Serializable;

/**
 * One line of the challenge home's notice ticker (hurdle/hurdle/hurdlemessage.json).
 */
public class UserNotice implements Serializable {
    public String nickName;
    public String message;
}
