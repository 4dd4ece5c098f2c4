/*
 * Holds a single QR code string returned in one field.
 */
package com.telnorel.component_home.data;

import java.io.Serializable;

public class QrcodeRt implements Serializable {
    public String qrCode;//二维码
}
