package net.solsalio.cmm.services.metadata.v2;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

import org.w3c.dom.Element;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "metadata", propOrder = {})
public class Metadata {
    // address, locale, serviceId, serviceVersion, sessionId and traceNumber are the only required
    // elements and the only unwrapped String fields. Every other field is optional. JAXB does not
    // enforce required at runtime without a schema, and a null here is just omitted on output.
    @XmlElement(required = true)
    protected String address;
    // For every JAXBElement field, null means the element is absent, and a wrapper marked nil
    // writes xsi:nil. The wrapper's own QName decides the element name written, so a wrapper built
    // under another name is marshalled under that other name.
    @XmlElementRef(name = "bankId", required = false, type = JAXBElement.class)
    protected JAXBElement<String> bankId;
    @XmlElementRef(name = "branchId", required = false, type = JAXBElement.class)
    protected JAXBElement<String> branchId;
    // The date and time fields (businessDate, channelDispatchDate, cmmDispatchDate,
    // serviceExpirationDate, sourceDate, sourceTime) are plain text. Nothing in this class parses
    // them or checks their format.
    @XmlElementRef(name = "businessDate", required = false, type = JAXBElement.class)
    protected JAXBElement<String> businessDate;
    @XmlElementRef(name = "channelDispatchDate", required = false, type = JAXBElement.class)
    protected JAXBElement<String> channelDispatchDate;
    @XmlElementRef(name = "channelId", required = false, type = JAXBElement.class)
    protected JAXBElement<String> channelId;
    @XmlElementRef(name = "cmmDispatchDate", required = false, type = JAXBElement.class)
    protected JAXBElement<String> cmmDispatchDate;
    // customProperties and internals wrap the nested types below, whose content is free-form XML
    // held as a DOM Element.
    @XmlElementRef(name = "customProperties", required = false, type = JAXBElement.class)
    protected JAXBElement<Metadata.CustomProperties> customProperties;
    @XmlElementRef(name = "dependencyId", required = false, type = JAXBElement.class)
    protected JAXBElement<String> dependencyId;
    // executingChannel, organizationType, parityQuotationNemonic and targetChannel carry an
    // AbstractEnumComplexType, so under validation each needs that type's mandatory mnemonic.
    @XmlElementRef(name = "executingChannel", required = false, type = JAXBElement.class)
    protected JAXBElement<AbstractEnumComplexType> executingChannel;
    @XmlElementRef(name = "executingOperatorId", required = false, type = JAXBElement.class)
    protected JAXBElement<String> executingOperatorId;
    @XmlElementRef(name = "featureId", required = false, type = JAXBElement.class)
    protected JAXBElement<String> featureId;
    @XmlElementRef(name = "institutionId", required = false, type = JAXBElement.class)
    protected JAXBElement<String> institutionId;
    // institutionType is plain text, unlike organizationType, which carries an
    // AbstractEnumComplexType.
    @XmlElementRef(name = "institutionType", required = false, type = JAXBElement.class)
    protected JAXBElement<String> institutionType;
    @XmlElementRef(name = "internals", required = false, type = JAXBElement.class)
    protected JAXBElement<Metadata.Internals> internals;
    @XmlElementRef(name = "localCountryId", required = false, type = JAXBElement.class)
    protected JAXBElement<String> localCountryId;
    @XmlElementRef(name = "localCurrencyId", required = false, type = JAXBElement.class)
    protected JAXBElement<String> localCurrencyId;
    @XmlElement(required = true)
    protected String locale;
    @XmlElementRef(name = "msgTypeId", required = false, type = JAXBElement.class)
    protected JAXBElement<String> msgTypeId;
    @XmlElementRef(name = "organizationId", required = false, type = JAXBElement.class)
    protected JAXBElement<String> organizationId;
    @XmlElementRef(name = "organizationOperatorId", required = false, type = JAXBElement.class)
    protected JAXBElement<String> organizationOperatorId;
    @XmlElementRef(name = "organizationType", required = false, type = JAXBElement.class)
    protected JAXBElement<AbstractEnumComplexType> organizationType;
    @XmlElementRef(name = "originBranchId", required = false, type = JAXBElement.class)
    protected JAXBElement<String> originBranchId;
    // paginationInfo is held as a single string; this class does not interpret its content.
    @XmlElementRef(name = "paginationInfo", required = false, type = JAXBElement.class)
    protected JAXBElement<String> paginationInfo;
    @XmlElementRef(name = "parityCurrencyId", required = false, type = JAXBElement.class)
    protected JAXBElement<String> parityCurrencyId;
    // The element name is spelled parityQuotationNemonic and must match incoming documents
    // exactly. Accessor names can change freely, since binding uses the field.
    @XmlElementRef(name = "parityQuotationNemonic", required = false, type = JAXBElement.class)
    protected JAXBElement<AbstractEnumComplexType> parityQuotationNemonic;
    @XmlElementRef(name = "serviceExpirationDate", required = false, type = JAXBElement.class)
    protected JAXBElement<String> serviceExpirationDate;
    @XmlElement(required = true)
    protected String serviceId;
    @XmlElementRef(name = "serviceImplementationVersion", required = false, type = JAXBElement.class)
    protected JAXBElement<String> serviceImplementationVersion;
    @XmlElement(required = true)
    protected String serviceVersion;
    @XmlElement(required = true)
    protected String sessionId;
    @XmlElementRef(name = "sourceDate", required = false, type = JAXBElement.class)
    protected JAXBElement<String> sourceDate;
    @XmlElementRef(name = "sourceTime", required = false, type = JAXBElement.class)
    protected JAXBElement<String> sourceTime;
    @XmlElementRef(name = "targetChannel", required = false, type = JAXBElement.class)
    protected JAXBElement<AbstractEnumComplexType> targetChannel;
    @XmlElementRef(name = "terminalId", required = false, type = JAXBElement.class)
    protected JAXBElement<String> terminalId;
    @XmlElement(required = true)
    protected String traceNumber;
    @XmlElementRef(name = "userId", required = false, type = JAXBElement.class)
    protected JAXBElement<String> userId;
    @XmlElementRef(name = "workflowId", required = false, type = JAXBElement.class)
    protected JAXBElement<String> workflowId;
    @XmlElementRef(name = "workflowModule", required = false, type = JAXBElement.class)
    protected JAXBElement<String> workflowModule;

    /**
     * Gets the value of the serviceId property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getServiceId() {
        // Returns the field as filled by JAXB, so it can be null after unmarshalling when the
        // element was missing, even though the schema requires it.
        return serviceId;
    }

    /**
     * Sets the value of the serviceId property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setServiceId(String value) {
        // No check is made here. A null passes, and the element is then omitted when marshalling,
        // so the output no longer meets the schema's required rule.
        this.serviceId = value;
    }

    /**
     * Gets the value of the serviceVersion property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getServiceVersion() {
        return serviceVersion;
    }

    /**
     * Sets the value of the serviceVersion property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setServiceVersion(String value) {
        this.serviceVersion = value;
    }

    /**
     * Gets the value of the sessionId property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * Sets the value of the sessionId property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSessionId(String value) {
        this.sessionId = value;
    }

    /**
     * Gets the value of the institutionType property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getInstitutionType() {
        return institutionType;
    }

    /**
     * Sets the value of the institutionType property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setInstitutionType(JAXBElement<String> value) {
        this.institutionType = value;
    }

    /**
     * Gets the value of the organizationType property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link AbstractEnumComplexType }{@code >}
     *
     */
    public JAXBElement<AbstractEnumComplexType> getOrganizationType() {
        // Returns the wrapper itself; calling setValue on it changes this object's content without
        // going through the setter.
        return organizationType;
    }

    /**
     * Sets the value of the organizationType property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link AbstractEnumComplexType }{@code >}
     *
     */
    public void setOrganizationType(JAXBElement<AbstractEnumComplexType> value) {
        // Passing null drops the element from output. To send an explicit empty value, pass a
        // wrapper marked nil instead.
        this.organizationType = value;
    }

    /**
     * Gets the value of the channelId property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getChannelId() {
        return channelId;
    }

    /**
     * Sets the value of the channelId property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setChannelId(JAXBElement<String> value) {
        this.channelId = value;
    }

    /**
     * Gets the value of the targetChannel property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link AbstractEnumComplexType }{@code >}
     *
     */
    public JAXBElement<AbstractEnumComplexType> getTargetChannel() {
        return targetChannel;
    }

    /**
     * Sets the value of the targetChannel property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link AbstractEnumComplexType }{@code >}
     *
     */
    public void setTargetChannel(JAXBElement<AbstractEnumComplexType> value) {
        this.targetChannel = value;
    }

    /**
     * Gets the value of the executingChannel property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link AbstractEnumComplexType }{@code >}
     *
     */
    public JAXBElement<AbstractEnumComplexType> getExecutingChannel() {
        return executingChannel;
    }

    /**
     * Sets the value of the executingChannel property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link AbstractEnumComplexType }{@code >}
     *
     */
    public void setExecutingChannel(JAXBElement<AbstractEnumComplexType> value) {
        this.executingChannel = value;
    }

    /**
     * Gets the value of the userId property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getUserId() {
        return userId;
    }

    /**
     * Sets the value of the userId property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setUserId(JAXBElement<String> value) {
        this.userId = value;
    }

    /**
     * Gets the value of the traceNumber property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTraceNumber() {
        // Any text is accepted; no format or length check happens here.
        return traceNumber;
    }

    /**
     * Sets the value of the traceNumber property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTraceNumber(String value) {
        this.traceNumber = value;
    }

    /**
     * Gets the value of the address property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAddress() {
        return address;
    }

    /**
     * Sets the value of the address property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAddress(String value) {
        this.address = value;
    }

    /**
     * Gets the value of the sourceTime property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getSourceTime() {
        return sourceTime;
    }

    /**
     * Sets the value of the sourceTime property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setSourceTime(JAXBElement<String> value) {
        this.sourceTime = value;
    }

    /**
     * Gets the value of the locale property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getLocale() {
        // Kept as text and not converted to java.util.Locale, so no tag format is checked.
        return locale;
    }

    /**
     * Sets the value of the locale property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setLocale(String value) {
        this.locale = value;
    }

    /**
     * Gets the value of the institutionId property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getInstitutionId() {
        return institutionId;
    }

    /**
     * Sets the value of the institutionId property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setInstitutionId(JAXBElement<String> value) {
        this.institutionId = value;
    }

    /**
     * Gets the value of the organizationId property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getOrganizationId() {
        return organizationId;
    }

    /**
     * Sets the value of the organizationId property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setOrganizationId(JAXBElement<String> value) {
        this.organizationId = value;
    }

    /**
     * Gets the value of the organizationOperatorId property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getOrganizationOperatorId() {
        return organizationOperatorId;
    }

    /**
     * Sets the value of the organizationOperatorId property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setOrganizationOperatorId(JAXBElement<String> value) {
        this.organizationOperatorId = value;
    }

    /**
     * Gets the value of the executingOperatorId property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getExecutingOperatorId() {
        return executingOperatorId;
    }

    /**
     * Sets the value of the executingOperatorId property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setExecutingOperatorId(JAXBElement<String> value) {
        this.executingOperatorId = value;
    }

    /**
     * Gets the value of the branchId property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getBranchId() {
        return branchId;
    }

    /**
     * Sets the value of the branchId property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setBranchId(JAXBElement<String> value) {
        this.branchId = value;
    }

    /**
     * Gets the value of the terminalId property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getTerminalId() {
        return terminalId;
    }

    /**
     * Sets the value of the terminalId property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setTerminalId(JAXBElement<String> value) {
        this.terminalId = value;
    }

    /**
     * Gets the value of the featureId property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getFeatureId() {
        return featureId;
    }

    /**
     * Sets the value of the featureId property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setFeatureId(JAXBElement<String> value) {
        this.featureId = value;
    }

    /**
     * Gets the value of the paginationInfo property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getPaginationInfo() {
        return paginationInfo;
    }

    /**
     * Sets the value of the paginationInfo property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setPaginationInfo(JAXBElement<String> value) {
        this.paginationInfo = value;
    }

    /**
     * Gets the value of the serviceImplementationVersion property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getServiceImplementationVersion() {
        return serviceImplementationVersion;
    }

    /**
     * Sets the value of the serviceImplementationVersion property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setServiceImplementationVersion(JAXBElement<String> value) {
        this.serviceImplementationVersion = value;
    }

    /**
     * Gets the value of the serviceExpirationDate property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getServiceExpirationDate() {
        return serviceExpirationDate;
    }

    /**
     * Sets the value of the serviceExpirationDate property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setServiceExpirationDate(JAXBElement<String> value) {
        this.serviceExpirationDate = value;
    }

    /**
     * Gets the value of the channelDispatchDate property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getChannelDispatchDate() {
        return channelDispatchDate;
    }

    /**
     * Sets the value of the channelDispatchDate property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setChannelDispatchDate(JAXBElement<String> value) {
        this.channelDispatchDate = value;
    }

    /**
     * Gets the value of the cmmDispatchDate property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getCmmDispatchDate() {
        return cmmDispatchDate;
    }

    /**
     * Sets the value of the cmmDispatchDate property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setCmmDispatchDate(JAXBElement<String> value) {
        this.cmmDispatchDate = value;
    }

    /**
     * Gets the value of the internals property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link Metadata.Internals }{@code >}
     *
     */
    public JAXBElement<Metadata.Internals> getInternals() {
        // Null when the element was absent. The DOM Element inside is the same node the nested
        // type holds, so edits to it change what is later marshalled.
        return internals;
    }

    /**
     * Sets the value of the internals property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link Metadata.Internals }{@code >}
     *
     */
    public void setInternals(JAXBElement<Metadata.Internals> value) {
        // The wrapper's own QName is what gets written, so it must name internals for the element
        // to come out under that name.
        this.internals = value;
    }

    /**
     * Gets the value of the customProperties property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link Metadata.CustomProperties }{@code >}
     *
     */
    public JAXBElement<Metadata.CustomProperties> getCustomProperties() {
        return customProperties;
    }

    /**
     * Sets the value of the customProperties property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link Metadata.CustomProperties }{@code >}
     *
     */
    public void setCustomProperties(JAXBElement<Metadata.CustomProperties> value) {
        // The wrapper's own QName is what gets written, so it must name customProperties for the
        // element to come out under that name.
        this.customProperties = value;
    }

    /**
     * Gets the value of the localCountryId property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getLocalCountryId() {
        return localCountryId;
    }

    /**
     * Sets the value of the localCountryId property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setLocalCountryId(JAXBElement<String> value) {
        this.localCountryId = value;
    }

    /**
     * Gets the value of the bankId property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getBankId() {
        return bankId;
    }

    /**
     * Sets the value of the bankId property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setBankId(JAXBElement<String> value) {
        this.bankId = value;
    }

    /**
     * Gets the value of the businessDate property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getBusinessDate() {
        return businessDate;
    }

    /**
     * Sets the value of the businessDate property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setBusinessDate(JAXBElement<String> value) {
        this.businessDate = value;
    }

    /**
     * Gets the value of the sourceDate property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getSourceDate() {
        return sourceDate;
    }

    /**
     * Sets the value of the sourceDate property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setSourceDate(JAXBElement<String> value) {
        this.sourceDate = value;
    }

    /**
     * Gets the value of the msgTypeId property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getMsgTypeId() {
        return msgTypeId;
    }

    /**
     * Sets the value of the msgTypeId property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setMsgTypeId(JAXBElement<String> value) {
        this.msgTypeId = value;
    }

    /**
     * Gets the value of the workflowModule property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getWorkflowModule() {
        return workflowModule;
    }

    /**
     * Sets the value of the workflowModule property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setWorkflowModule(JAXBElement<String> value) {
        this.workflowModule = value;
    }

    /**
     * Gets the value of the workflowId property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getWorkflowId() {
        return workflowId;
    }

    /**
     * Sets the value of the workflowId property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setWorkflowId(JAXBElement<String> value) {
        this.workflowId = value;
    }

    /**
     * Gets the value of the localCurrencyId property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getLocalCurrencyId() {
        // Currency and country ids are plain text; no code list or length is checked here.
        return localCurrencyId;
    }

    /**
     * Sets the value of the localCurrencyId property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setLocalCurrencyId(JAXBElement<String> value) {
        this.localCurrencyId = value;
    }

    /**
     * Gets the value of the parityCurrencyId property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getParityCurrencyId() {
        return parityCurrencyId;
    }

    /**
     * Sets the value of the parityCurrencyId property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setParityCurrencyId(JAXBElement<String> value) {
        this.parityCurrencyId = value;
    }

    /**
     * Gets the value of the originBranchId property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getOriginBranchId() {
        return originBranchId;
    }

    /**
     * Sets the value of the originBranchId property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setOriginBranchId(JAXBElement<String> value) {
        this.originBranchId = value;
    }

    /**
     * Gets the value of the dependencyId property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getDependencyId() {
        return dependencyId;
    }

    /**
     * Sets the value of the dependencyId property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setDependencyId(JAXBElement<String> value) {
        this.dependencyId = value;
    }

    /**
     * Gets the value of the parityQuotationNemonic property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link AbstractEnumComplexType }{@code >}
     *
     */
    public JAXBElement<AbstractEnumComplexType> getParityQuotationNemonic() {
        return parityQuotationNemonic;
    }

    /**
     * Sets the value of the parityQuotationNemonic property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link AbstractEnumComplexType }{@code >}
     *
     */
    public void setParityQuotationNemonic(JAXBElement<AbstractEnumComplexType> value) {
        // Passing null drops the element; a wrapper with a value writes the nested mnemonic and
        // optional fields of AbstractEnumComplexType.
        this.parityQuotationNemonic = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "any"
    })
    public static class CustomProperties {

        // Without lax=true, JAXB keeps the child as a raw DOM Element instead of binding it to a
        // known class. Being single-valued, the field holds one child element, not several. Any
        // namespace and element name is accepted.
        @XmlAnyElement
        protected Element any;

        /**
         * Gets the value of the any property.
         *
         * @return
         *     possible object is
         *     {@link Element }
         *
         */
        public Element getAny() {
            // Null when the element had no child element. Text directly inside the element is not
            // captured, since only elements bind to this field.
            return any;
        }

        /**
         * Sets the value of the any property.
         *
         * @param value
         *     allowed object is
         *     {@link Element }
         *
         */
        public void setAny(Element value) {
            // Setting null while the outer wrapper is still present makes marshalling write an
            // empty customProperties element.
            this.any = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "any"
    })
    public static class Internals {

        // Same arrangement as CustomProperties: one arbitrary child element, kept as DOM and not
        // bound to any class.
        @XmlAnyElement
        protected Element any;

        /**
         * Gets the value of the any property.
         *
         * @return
         *     possible object is
         *     {@link Element }
         *
         */
        public Element getAny() {
            // Null when the element had no child element; bare text inside it is not kept.
            return any;
        }

        /**
         * Sets the value of the any property.
         *
         * @param value
         *     allowed object is
         *     {@link Element }
         *
         */
        public void setAny(Element value) {
            // Setting null while the outer wrapper is still present makes marshalling write an
            // empty internals element.
            this.any = value;
        }

    }

}
