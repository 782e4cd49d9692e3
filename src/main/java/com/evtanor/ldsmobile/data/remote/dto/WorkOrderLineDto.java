/*
 * Mutable bean for one line of a work order: an operation, a job, labour hours, a part or product
 * with its quantity, and a payment code. Getters and setters pass values through unchanged, and
 * every field is a reference type, so any of them may be null.
 */
package com.evtanor.ldsmobile.data.remote.dto;

public class WorkOrderLineDto {
    private String operationId;
    /**
     * Integer code; this class defines and checks no allowed values.
     */
    private Integer lineType;

    /**
     * Kept separately from jobDescription; nothing here keeps the two consistent.
     */
    private Long jobId;
    private String jobDescription;
    /**
     * Boxed double, like quantity below; callers that unbox it must check for null first.
     */
    private Double hours;
    private String lineDescription;
    private String productCode;
    private String partNumber;
    /**
     * No range is enforced here; a caller may set any value or null.
     */
    private Integer paymentCode;
    private Double quantity;

    public Double getHours() {
        return hours;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public Long getJobId() {
        return jobId;
    }

    public String getLineDescription() {
        return lineDescription;
    }

    public Integer getLineType() {
        return lineType;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public Integer getPaymentCode() {
        return paymentCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setHours(Double hours) {
        this.hours = hours;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    public void setLineDescription(String lineDescription) {
        this.lineDescription = lineDescription;
    }

    public void setLineType(Integer lineType) {
        this.lineType = lineType;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setPaymentCode(Integer paymentCode) {
        this.paymentCode = paymentCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }
}
