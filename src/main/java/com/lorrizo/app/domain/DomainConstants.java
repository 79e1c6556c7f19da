/*
 * Two shared int limits: a minimum password length of 6 and a phone code length of 4.
 */
package com.lorrizo.app.domain;

public class DomainConstants {

    public final static int PASSWORD_LENGTH_MIN = 6;
    public final static int PHONE_CODE_LENGTH = 4;

}
