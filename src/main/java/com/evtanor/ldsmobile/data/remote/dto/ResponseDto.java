/*
 * Empty base class that the response classes here extend with their own data field.
 */
package com.evtanor.ldsmobile.data.remote.dto;

public class ResponseDto {

    public ResponseDto() {
    }
}
