/*
 * Plain holder for three strings: code text, name and QR code content. Each is a public field with
 * a matching getter and setter, and none is validated.
 */
package top.torrovio.setting.entity;

public class QREntity {
    public String codeTxt;
    public String name;
    public String qrcode;

    public String getCodeTxt() {
        return codeTxt;
    }

    public String getName() {
        return name;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setCodeTxt(String codeTxt) {
        this.codeTxt = codeTxt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
