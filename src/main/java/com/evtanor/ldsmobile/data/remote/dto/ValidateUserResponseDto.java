/*
 * Response whose data is a single UserValidationResult rather than a list, unlike the other
 * ResponseDto subclasses here.
 */
package com.evtanor.ldsmobile.data.remote.dto;

public class ValidateUserResponseDto extends ResponseDto {

    private UserValidationResult data;

    public ValidateUserResponseDto() {
    }

    public UserValidationResult getData() {
        return data;
    }

    public void setData(UserValidationResult data) {
        this.data = data;
    }
}
