/*
 * Integer codes for device kinds, held as implicitly static final interface constants.
 */
package com.ixbevan;

public interface DeviceType {

int PHONE = 4;
int TABLET = 5;
int BOX = 7;



}
