package net.solsalio.cmm.services.metadata.v2;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * net.solsalio.cmm.services.metadata.v2 package.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * The root element is the only name in the schema namespace. Every other QName below has an
	 * empty namespace because local elements are unqualified under the package-level XmlSchema.
	 * Both halves must match the documents exchanged, or unmarshalling fails to match elements and
	 * marshalling emits names the peer does not expect.
	 */
	private final static QName _Metadata_QNAME = new QName(
			"http://www.solsalio.net/cmm/services/metadata/v2.0", "metadata");
	/**
	 * These four names are declared with AbstractEnumComplexType as their scope, so they resolve
	 * only inside that type. The same local name appearing elsewhere is not bound by them.
	 */
	private final static QName _AbstractEnumComplexTypeOriginalCodes_QNAME = new QName(
			"", "originalCodes");
	private final static QName _AbstractEnumComplexTypeInternalValues_QNAME = new QName(
			"", "internalValues");
	private final static QName _AbstractEnumComplexTypeShortDesc_QNAME = new QName(
			"", "shortDesc");
	private final static QName _AbstractEnumComplexTypeLongDesc_QNAME = new QName(
			"", "longDesc");
	/**
	 * Each Metadata child name below pairs with one factory method whose XmlElementDecl name must
	 * equal this QName's local part. If the two drift apart, marshal and unmarshal disagree on the
	 * element name. QName is immutable, so one static instance is shared by every element built
	 * from it.
	 */
	private final static QName _MetadataDependencyId_QNAME = new QName("",
			"dependencyId");
	private final static QName _MetadataLocalCurrencyId_QNAME = new QName("",
			"localCurrencyId");
	private final static QName _MetadataCmmDispatchDate_QNAME = new QName("",
			"cmmDispatchDate");
	private final static QName _MetadataParityQuotationNemonic_QNAME = new QName(
			"", "parityQuotationNemonic");
	private final static QName _MetadataSourceTime_QNAME = new QName("",
			"sourceTime");
	private final static QName _MetadataExecutingOperatorId_QNAME = new QName(
			"", "executingOperatorId");
	private final static QName _MetadataInstitutionType_QNAME = new QName("",
			"institutionType");
	private final static QName _MetadataTerminalId_QNAME = new QName("",
			"terminalId");
	private final static QName _MetadataOrganizationId_QNAME = new QName("",
			"organizationId");
	private final static QName _MetadataSourceDate_QNAME = new QName("",
			"sourceDate");
	private final static QName _MetadataBusinessDate_QNAME = new QName("",
			"businessDate");
	private final static QName _MetadataOrganizationOperatorId_QNAME = new QName(
			"", "organizationOperatorId");
	private final static QName _MetadataChannelId_QNAME = new QName("",
			"channelId");
	private final static QName _MetadataFeatureId_QNAME = new QName("",
			"featureId");
	private final static QName _MetadataWorkflowModule_QNAME = new QName("",
			"workflowModule");
	private final static QName _MetadataBranchId_QNAME = new QName("",
			"branchId");
	private final static QName _MetadataOriginBranchId_QNAME = new QName("",
			"originBranchId");
	private final static QName _MetadataInstitutionId_QNAME = new QName("",
			"institutionId");
	private final static QName _MetadataPaginationInfo_QNAME = new QName("",
			"paginationInfo");
	private final static QName _MetadataTargetChannel_QNAME = new QName("",
			"targetChannel");
	private final static QName _MetadataUserId_QNAME = new QName("", "userId");
	private final static QName _MetadataServiceExpirationDate_QNAME = new QName(
			"", "serviceExpirationDate");
	private final static QName _MetadataInternals_QNAME = new QName("",
			"internals");
	private final static QName _MetadataLocalCountryId_QNAME = new QName("",
			"localCountryId");
	private final static QName _MetadataOrganizationType_QNAME = new QName("",
			"organizationType");
	private final static QName _MetadataChannelDispatchDate_QNAME = new QName(
			"", "channelDispatchDate");
	private final static QName _MetadataBankId_QNAME = new QName("", "bankId");
	private final static QName _MetadataCustomProperties_QNAME = new QName("",
			"customProperties");
	private final static QName _MetadataServiceImplementationVersion_QNAME = new QName(
			"", "serviceImplementationVersion");
	private final static QName _MetadataMsgTypeId_QNAME = new QName("",
			"msgTypeId");
	private final static QName _MetadataParityCurrencyId_QNAME = new QName("",
			"parityCurrencyId");
	private final static QName _MetadataExecutingChannel_QNAME = new QName("",
			"executingChannel");
	private final static QName _MetadataWorkflowId_QNAME = new QName("",
			"workflowId");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * net.solsalio.cmm.services.metadata.v2
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link Metadata }
	 * 
	 */
	public Metadata createMetadata() {
		// Returns an empty bean with every field unset. To marshal it as a document, pass it to
		// the createMetadata(Metadata) overload.
		return new Metadata();
	}

	/**
	 * Create an instance of {@link AbstractEnumComplexType }
	 * 
	 */
	public AbstractEnumComplexType createAbstractEnumComplexType() {
		// Instances of this type are the values for the four Metadata children declared with
		// AbstractEnumComplexType, not only a holder for its own scoped strings.
		return new AbstractEnumComplexType();
	}

	/**
	 * Create an instance of {@link Metadata.Internals }
	 * 
	 */
	public Metadata.Internals createMetadataInternals() {
		// Internals and CustomProperties are nested Metadata classes, so both their bean factories
		// and their element factories live in this registry.
		return new Metadata.Internals();
	}

	/**
	 * Create an instance of {@link Metadata.CustomProperties }
	 * 
	 */
	public Metadata.CustomProperties createMetadataCustomProperties() {
		return new Metadata.CustomProperties();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Metadata }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.solsalio.net/cmm/services/metadata/v2.0", name = "metadata")
	public JAXBElement<Metadata> createMetadata(Metadata value) {
		// A null scope makes this a global element, so a Metadata wrapped here can be marshalled
		// as a document root. The bare bean from the no-argument overload carries no element name
		// of its own and needs this wrapper to become a root.
		return new JAXBElement<Metadata>(_Metadata_QNAME, Metadata.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "originalCodes", scope = AbstractEnumComplexType.class)
	public JAXBElement<String> createAbstractEnumComplexTypeOriginalCodes(
			String value) {
		// The scope class passed here must stay equal to the scope in the annotation above, so the
		// runtime object and the declaration describe the same element.
		return new JAXBElement<String>(
				_AbstractEnumComplexTypeOriginalCodes_QNAME, String.class,
				AbstractEnumComplexType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "internalValues", scope = AbstractEnumComplexType.class)
	public JAXBElement<String> createAbstractEnumComplexTypeInternalValues(
			String value) {
		return new JAXBElement<String>(
				_AbstractEnumComplexTypeInternalValues_QNAME, String.class,
				AbstractEnumComplexType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "shortDesc", scope = AbstractEnumComplexType.class)
	public JAXBElement<String> createAbstractEnumComplexTypeShortDesc(
			String value) {
		return new JAXBElement<String>(_AbstractEnumComplexTypeShortDesc_QNAME,
				String.class, AbstractEnumComplexType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "longDesc", scope = AbstractEnumComplexType.class)
	public JAXBElement<String> createAbstractEnumComplexTypeLongDesc(
			String value) {
		return new JAXBElement<String>(_AbstractEnumComplexTypeLongDesc_QNAME,
				String.class, AbstractEnumComplexType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "dependencyId", scope = Metadata.class)
	public JAXBElement<String> createMetadataDependencyId(String value) {
		// Wrapping the String in a JAXBElement lets a caller tell an absent child from one that is
		// present with no value. A JAXBElement holding null reports isNil() as true.
		return new JAXBElement<String>(_MetadataDependencyId_QNAME,
				String.class, Metadata.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "localCurrencyId", scope = Metadata.class)
	public JAXBElement<String> createMetadataLocalCurrencyId(String value) {
		return new JAXBElement<String>(_MetadataLocalCurrencyId_QNAME,
				String.class, Metadata.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "cmmDispatchDate", scope = Metadata.class)
	public JAXBElement<String> createMetadataCmmDispatchDate(String value) {
		// Dates and times such as this one, sourceDate, sourceTime, businessDate,
		// channelDispatchDate and serviceExpirationDate are plain Strings. No format is parsed or
		// checked in this class, so the caller's text is written as given.
		return new JAXBElement<String>(_MetadataCmmDispatchDate_QNAME,
				String.class, Metadata.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link AbstractEnumComplexType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "parityQuotationNemonic", scope = Metadata.class)
	public JAXBElement<AbstractEnumComplexType> createMetadataParityQuotationNemonic(
			AbstractEnumComplexType value) {
		// This child, targetChannel, organizationType and executingChannel take an
		// AbstractEnumComplexType instead of a String. Their value is a structured element that
		// may hold the originalCodes, internalValues, shortDesc and longDesc children scoped to
		// that type.
		return new JAXBElement<AbstractEnumComplexType>(
				_MetadataParityQuotationNemonic_QNAME,
				AbstractEnumComplexType.class, Metadata.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "sourceTime", scope = Metadata.class)
	public JAXBElement<String> createMetadataSourceTime(String value) {
		return new JAXBElement<String>(_MetadataSourceTime_QNAME, String.class,
				Metadata.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "executingOperatorId", scope = Metadata.class)
	public JAXBElement<String> createMetadataExecutingOperatorId(String value) {
		return new JAXBElement<String>(_MetadataExecutingOperatorId_QNAME,
				String.class, Metadata.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "institutionType", scope = Metadata.class)
	public JAXBElement<String> createMetadataInstitutionType(String value) {
		return new JAXBElement<String>(_MetadataInstitutionType_QNAME,
				String.class, Metadata.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "terminalId", scope = Metadata.class)
	public JAXBElement<String> createMetadataTerminalId(String value) {
		return new JAXBElement<String>(_MetadataTerminalId_QNAME, String.class,
				Metadata.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "organizationId", scope = Metadata.class)
	public JAXBElement<String> createMetadataOrganizationId(String value) {
		return new JAXBElement<String>(_MetadataOrganizationId_QNAME,
				String.class, Metadata.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "sourceDate", scope = Metadata.class)
	public JAXBElement<String> createMetadataSourceDate(String value) {
		return new JAXBElement<String>(_MetadataSourceDate_QNAME, String.class,
				Metadata.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "businessDate", scope = Metadata.class)
	public JAXBElement<String> createMetadataBusinessDate(String value) {
		return new JAXBElement<String>(_MetadataBusinessDate_QNAME,
				String.class, Metadata.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "organizationOperatorId", scope = Metadata.class)
	public JAXBElement<String> createMetadataOrganizationOperatorId(String value) {
		return new JAXBElement<String>(_MetadataOrganizationOperatorId_QNAME,
				String.class, Metadata.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "channelId", scope = Metadata.class)
	public JAXBElement<String> createMetadataChannelId(String value) {
		return new JAXBElement<String>(_MetadataChannelId_QNAME, String.class,
				Metadata.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "featureId", scope = Metadata.class)
	public JAXBElement<String> createMetadataFeatureId(String value) {
		return new JAXBElement<String>(_MetadataFeatureId_QNAME, String.class,
				Metadata.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "workflowModule", scope = Metadata.class)
	public JAXBElement<String> createMetadataWorkflowModule(String value) {
		return new JAXBElement<String>(_MetadataWorkflowModule_QNAME,
				String.class, Metadata.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "branchId", scope = Metadata.class)
	public JAXBElement<String> createMetadataBranchId(String value) {
		return new JAXBElement<String>(_MetadataBranchId_QNAME, String.class,
				Metadata.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "originBranchId", scope = Metadata.class)
	public JAXBElement<String> createMetadataOriginBranchId(String value) {
		return new JAXBElement<String>(_MetadataOriginBranchId_QNAME,
				String.class, Metadata.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "institutionId", scope = Metadata.class)
	public JAXBElement<String> createMetadataInstitutionId(String value) {
		return new JAXBElement<String>(_MetadataInstitutionId_QNAME,
				String.class, Metadata.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "paginationInfo", scope = Metadata.class)
	public JAXBElement<String> createMetadataPaginationInfo(String value) {
		return new JAXBElement<String>(_MetadataPaginationInfo_QNAME,
				String.class, Metadata.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link AbstractEnumComplexType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "targetChannel", scope = Metadata.class)
	public JAXBElement<AbstractEnumComplexType> createMetadataTargetChannel(
			AbstractEnumComplexType value) {
		return new JAXBElement<AbstractEnumComplexType>(
				_MetadataTargetChannel_QNAME, AbstractEnumComplexType.class,
				Metadata.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "userId", scope = Metadata.class)
	public JAXBElement<String> createMetadataUserId(String value) {
		return new JAXBElement<String>(_MetadataUserId_QNAME, String.class,
				Metadata.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "serviceExpirationDate", scope = Metadata.class)
	public JAXBElement<String> createMetadataServiceExpirationDate(String value) {
		return new JAXBElement<String>(_MetadataServiceExpirationDate_QNAME,
				String.class, Metadata.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link Metadata.Internals }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "internals", scope = Metadata.class)
	public JAXBElement<Metadata.Internals> createMetadataInternals(
			Metadata.Internals value) {
		// The value may be null, giving a nil element rather than an omitted one. The scope stays
		// Metadata because internals is only declared as a child of Metadata.
		return new JAXBElement<Metadata.Internals>(_MetadataInternals_QNAME,
				Metadata.Internals.class, Metadata.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "localCountryId", scope = Metadata.class)
	public JAXBElement<String> createMetadataLocalCountryId(String value) {
		return new JAXBElement<String>(_MetadataLocalCountryId_QNAME,
				String.class, Metadata.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link AbstractEnumComplexType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "organizationType", scope = Metadata.class)
	public JAXBElement<AbstractEnumComplexType> createMetadataOrganizationType(
			AbstractEnumComplexType value) {
		return new JAXBElement<AbstractEnumComplexType>(
				_MetadataOrganizationType_QNAME,
				AbstractEnumComplexType.class, Metadata.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "channelDispatchDate", scope = Metadata.class)
	public JAXBElement<String> createMetadataChannelDispatchDate(String value) {
		return new JAXBElement<String>(_MetadataChannelDispatchDate_QNAME,
				String.class, Metadata.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "bankId", scope = Metadata.class)
	public JAXBElement<String> createMetadataBankId(String value) {
		return new JAXBElement<String>(_MetadataBankId_QNAME, String.class,
				Metadata.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link Metadata.CustomProperties }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "customProperties", scope = Metadata.class)
	public JAXBElement<Metadata.CustomProperties> createMetadataCustomProperties(
			Metadata.CustomProperties value) {
		// customProperties is likewise a nested structure, not a String. Build its value with
		// createMetadataCustomProperties() and then wrap it here.
		return new JAXBElement<Metadata.CustomProperties>(
				_MetadataCustomProperties_QNAME, Metadata.CustomProperties.class,
				Metadata.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "serviceImplementationVersion", scope = Metadata.class)
	public JAXBElement<String> createMetadataServiceImplementationVersion(
			String value) {
		return new JAXBElement<String>(
				_MetadataServiceImplementationVersion_QNAME, String.class,
				Metadata.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "msgTypeId", scope = Metadata.class)
	public JAXBElement<String> createMetadataMsgTypeId(String value) {
		return new JAXBElement<String>(_MetadataMsgTypeId_QNAME, String.class,
				Metadata.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "parityCurrencyId", scope = Metadata.class)
	public JAXBElement<String> createMetadataParityCurrencyId(String value) {
		return new JAXBElement<String>(_MetadataParityCurrencyId_QNAME,
				String.class, Metadata.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link AbstractEnumComplexType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "executingChannel", scope = Metadata.class)
	public JAXBElement<AbstractEnumComplexType> createMetadataExecutingChannel(
			AbstractEnumComplexType value) {
		return new JAXBElement<AbstractEnumComplexType>(
				_MetadataExecutingChannel_QNAME, AbstractEnumComplexType.class,
				Metadata.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "workflowId", scope = Metadata.class)
	public JAXBElement<String> createMetadataWorkflowId(String value) {
		return new JAXBElement<String>(_MetadataWorkflowId_QNAME, String.class,
				Metadata.class, value);
	}

}
