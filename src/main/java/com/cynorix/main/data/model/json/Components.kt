/*
 * Holds a theme as plain values. The outer Components class keeps one settings object per screen
 * element, and each nested class carries that element's colors, font types, sizes, radii, border
 * widths, icons and flags. Nothing here computes or validates: colors, font types and icons are
 * stored as raw Strings, and no format is checked. Every property is a read-only val with no
 * default, so a Components instance can only be built once every group has been supplied, and none
 * of its references can be reassigned afterwards. The nested classes are not inner, so each one
 * can be created on its own without an enclosing Components.
 */
package com.cynorix.main.data.model.json

/**
 * Every constructor parameter is required, non-nullable and without a default, so leaving out any
 * group is a compile error in Kotlin callers. With this many same-looking parameters, named
 * arguments keep a positional slip from handing, say, a MerchantLabel where a MerchantNameLabel
 * belongs. The types are distinct, so such a slip would fail to compile rather than pass silently.
 */
class Components(
    val backButton: BackButton,
    val header: Header,
    val scanBar: ScanBar,
    val qrScreenLabel: QRScreenLabel,
    val lightButton: LightButton,
    val merchantLabel: MerchantLabel,
    val merchantPlaceHolder: MerchantPlaceHolder,
    val merchantNameLabel: MerchantNameLabel,
    val bigAmount: BigAmount,
    val smallAmount: SmallAmount,
    val partialitiesLabel: PartialitiesLabel,
    val primaryButton: PrimaryButton,
    val paymentSourceLabel: PaymentSourceLabel,
    val paymentSourceNameLabel: PaymentSourceNameLabel,
    val partialityDialog: PartialityDialog,
    val cvvHeaderInputLabel: CVVHeaderInputLabel,
    val inputText: InputText,
    val secondaryButton: SecondaryButton,
    val fallbackBlackLabel: FallbackBlackLabel,
    val fallbackRegularLabel: FallbackRegularLabel,
    val shareButton: ShareButton,
    val downloadButton: DownloadButton,
    val installmentCell: InstallmentCell,
    val interestRates: InterestRates,
    val textButton: TextButton,
    val titleView: TitleView,
    val descriptionView: DescriptionView,
    val listItemTitle: ListItemTitle,
    val listItemDescription: ListItemDescription,
    val cardLastDigits: CardLastDigits,
    val cardExpiration: CardExpiration,
    val cardType: CardType,
    val cardFavouriteColor: CardFavouriteColor,
    val chevron: Chevron,
    val accountCardBackground: AccountCardBackground,
    val accountCardAmountLabel: AccountCardAmountLabel,
    val accountCardAmount: AccountCardAmount,
    val accountCardLastDigits: AccountCardLastDigits,
    val accountCardShowAmountIcon: AccountCardShowAmountIcon,
    val historyPurchases: HistoryPurchases,
    val subtotalAmount: SubtotalAmount,
    val totalAmountLabel: TotalAmountLabel,
    val paymentItemLabel: PaymentItemLabel,
    val installmentSuccessLabel: InstallmentSuccessLabel,
    val screenLoader: ScreenLoader,
    val checkIconSuccess: CheckIconSuccess,
    val installmentDialog: InstallmentDialog,
    val paymentSourceBackground: PaymentSourceBackground,
    val swipe: Swipe,
    val loanCard: LoanCard,
    val loanAvailable: LoanAvailable,
    val loanProduct: LoanProduct,
    val loanDateAlert: LoanDateAlert,
    val loanBottomSheet: LoanBottomSheet,
    val loanDebitDate: LoanDebitDate,
    val rewardTooltip: RewardTooltip
) {
    // Uses fontType for the typeface, while the loan classes below use fontStyle. Code that reads
    // one property name cannot treat both kinds of class the same way.
    class RewardTooltip(
        val backgroundColor: String,
        val fontColor: String,
        val fontType: String
    )

    class LoanDebitDate(
        val fontStyle: String,
        val fontColor: String
    )

    class LoanProduct(
        val productName: String,
        val fontStyle: String,
        val fontColor: String
    )

    class LoanDateAlert(
        val titleFontStyle: String,
        val descriptionFontStyle: String,
        val fontColor: String
    )

    // The only loan group here that carries a number. borderRadius is a Float, matching the Float
    // radii of buttons and cells.
    class LoanAvailable(
        val fontStyle: String,
        val fontColor: String,
        val backgroundColor: String,
        val borderRadius: Float
    )

    class LoanCard(
        val backgroundColor: String,
        val bankLogo: String
    )

    // Border width is an Int in every class here that has one (this one, both dialogs,
    // InstallmentCell and SecondaryButton). Radii and font sizes, by contrast, are Floats.
    class PaymentSourceBackground(
        val borderColor: String,
        val borderWidth: Int,
    )

    // Has exactly the same four properties as PartialityDialog. The two are still separate types,
    // so one cannot be passed where the other is expected.
    class InstallmentDialog(
        val fontColor: String,
        val fontType: String,
        val borderColor: String,
        val borderWidth: Int,
    )

    class CheckIconSuccess(
        val iconColor: String
    )

    class ScreenLoader(
        val fontColor: String,
        val fontType: String,
    )

    // Parameter order here is fontColor, fontSize, fontType, unlike the fontColor, fontType,
    // fontSize order of TitleView and most labels. Swapping the size and type positionally fails
    // to compile, because Float and String differ. Swapping fontColor and fontType, both Strings,
    // compiles and silently mixes them up.
    class InstallmentSuccessLabel(
        val fontColor: String,
        val fontSize: Float,
        val fontType: String
    )

    class PaymentItemLabel(
        val fontColor: String,
        val fontSize: Float,
        val fontType: String
    )

    class TotalAmountLabel(
        val fontColor: String,
        val fontSize: Float,
        val fontType: String
    )

    class SubtotalAmount(
        val fontColor: String,
        val fontSize: Float,
        val fontType: String
    )

    class AccountCardAmount(
        val fontColor: String,
        val fontType: String,
        val fontSize: Float
    )

    class AccountCardShowAmountIcon(
        val color: String
    )

    // Same single color property as AccountCardShowAmountIcon and CardFavouriteColor, yet a
    // separate type.
    class AccountCardFavouriteIcon(
        val color: String
    )

    class AccountCardLastDigits(
        val fontType: String,
        val fontSize: Float,
        val fontColor: String
    )

    class AccountCardAmountLabel(
        val fontType: String,
        val fontSize: Float,
        val fontColor: String
    )

    class AccountCardBackground(
        val color: String
    )

    // Combines two colors with a Float corner radius for the background drawn behind the icon.
    class Chevron(
        val backgroundColor: String,
        val backgroundRadius: Float,
        val iconColor: String
    )

    class CardFavouriteColor(
        val color: String
    )

    class CardType(
        val fontColor: String,
        val fontType: String,
        val fontSize: Float
    )

    class CardExpiration(
        val fontColor: String,
        val fontType: String,
        val fontSize: Float
    )

    class CardLastDigits(
        val fontColor: String,
        val fontType: String,
        val fontSize: Float
    )

    class TitleView(
        val fontColor: String,
        val fontType: String,
        val fontSize: Float
    )

    class DescriptionView(
        val fontColor: String,
        val fontType: String,
        val fontSize: Float
    )

    class ListItemTitle(
        val fontColor: String,
        val fontType: String,
        val fontSize: Float
    )

    class ListItemDescription(
        val fontColor: String,
        val fontType: String,
        val fontSize: Float
    )

    // icon and color are both Strings, so a positional call with the two swapped still compiles.
    class BackButton(val icon: String, val color: String)
    // Carries its own iconBackButton String, separate from BackButton.icon. Nothing in this class
    // ties the two values together.
    class Header(
        val iconBackButton: String,
        val itemsColor: String,
        val backgroundColor: String,
        val fontColor: String,
        val fontType: String,
        val fontSize: Float
    )

    // size is held as a String rather than the Float used for sizes elsewhere, so any numeric use
    // needs a conversion by the reader.
    class ScanBar(
        val size: String,
        val color: String
    )

    class QRScreenLabel(
        val fontColor: String,
        val fontType: String,
        val fontSize: Float
    )

    // Holds two background colors, one for the normal state and one for the activated state.
    // Choosing between them is left to the code that shows the button.
    class LightButton(
        val icon: String,
        val backgroundColor: String,
        val activatedBackgroundColor: String
    )

    class MerchantPlaceHolder(
        val backgroundColor: String,
        val iconColor: String
    )

    class MerchantLabel(
        val fontColor: String,
        val fontType: String,
        val fontSize: Float
    )

    class MerchantNameLabel(
        val fontColor: String,
        val fontType: String,
        val fontSize: Float
    )

    class BigAmount(
        val fontColor: String,
        val fontType: String,
        val fontSize: Float
    )

    class SmallAmount(
        val fontColor: String,
        val fontType: String,
        val fontSize: Float
    )

    class PartialitiesLabel(
        val fontColor: String,
        val fontType: String,
        val fontSize: Float
    )

    // Covers normal, pressed and disabled looks. fontColor and backgroundColor apply normally,
    // backgroundColorPressed applies on press, and textColorDisabled with backgroundColorDisabled
    // apply when disabled. allowCaps is a plain Boolean flag.
    class PrimaryButton(
        val fontColor: String,
        val fontType: String,
        val fontSize: Float,
        val backgroundColor: String,
        val backgroundColorPressed: String,
        val textColorDisabled: String,
        val backgroundColorDisabled: String,
        val radius: Float,
        val allowCaps: Boolean
    )

    class PaymentSourceLabel(
        val fontColor: String,
        val fontType: String,
        val fontSize: Float
    )

    class PaymentSourceNameLabel(
        val fontColor: String,
        val fontType: String,
        val fontSize: Float
    )

    class PartialityDialog(
        val fontColor: String,
        val fontType: String,
        val borderColor: String,
        val borderWidth: Int,
    )

    // Same property list as DownloadButton. Unlike PrimaryButton, radius here is a String and the
    // disabled text color is named textColorDisable, so code written against PrimaryButton's
    // properties cannot be reused unchanged.
    class ShareButton(
        val icon: String,
        val iconColor: String,
        val fontColor: String,
        val fontType: String,
        val fontSize: Float,
        val backgroundColor: String,
        val textColorDisable: String,
        val backgroundColorDisabled: String,
        val radius: String
    )

    class DownloadButton(
        val icon: String,
        val iconColor: String,
        val fontColor: String,
        val fontType: String,
        val fontSize: Float,
        val backgroundColor: String,
        val textColorDisable: String,
        val backgroundColorDisabled: String,
        val radius: String
    )

    // Two background colors chosen by selection state, with a Float cornerRadius and an Int
    // borderWidth shared by both states.
    class InstallmentCell(
        val backgroundColorSelected: String,
        val backgroundColorUnselected: String,
        val borderColor: String,
        val borderWidth: Int,
        val cornerRadius: Float,
        val fontColor: String,
        val fontType: String
    )

    class InterestRates(
        val fontColor: String,
        val fontType: String
    )

    class CVVHeaderInputLabel(
        val fontColor: String,
        val fontType: String,
        val fontSize: Float
    )

    class InputText(
        val fontColor: String,
        val fontType: String,
        val fontSize: Float,
        val hintColor: String
    )

    // Holds every PrimaryButton setting plus iconColor, borderColor and borderWidth, but neither
    // class extends the other. The disabled text color is named textColorDisable here, not
    // textColorDisabled.
    class SecondaryButton(
        val iconColor: String,
        val fontColor: String,
        val fontType: String,
        val fontSize: Float,
        val backgroundColor: String,
        val backgroundColorPressed: String,
        val textColorDisable: String,
        val backgroundColorDisabled: String,
        val radius: Float,
        val allowCaps: Boolean,
        val borderColor: String,
        val borderWidth: Int,
    )

    class FallbackBlackLabel(
        val fontColor: String,
        val fontType: String,
        val fontSize: Float
    )

    class FallbackRegularLabel(
        val fontColor: String,
        val fontType: String,
        val fontSize: Float
    )

    class TextButton(
        val fontColor: String,
        val fontType: String,
        val fontSize: Float
    )

    // Declared as a data class, so two instances with equal values compare equal and share a hash
    // code. It also gets copy() and componentN functions, which most of the plain classes here
    // lack. Status text has two colors, statusFontColor and statusErrorFontColor, with one shared
    // size and type.
    data class HistoryPurchases(
        val amountFontColor: String,
        val amountFontSize: Float,
        val amountFontType: String,
        val dateFontColor: String,
        val dateFontSize: Float,
        val dateFontType: String,
        val merchantFontColor: String,
        val merchantNameFontSize: Float,
        val merchantNameFontType: String,
        val statusErrorFontColor: String,
        val statusFontColor: String,
        val statusFontSize: Float,
        val statusFontType: String,
        val iconFilterColor: String
    )

    // Also a data class, so copy() can change one color while keeping the rest. tintBackground is
    // a Boolean flag stored next to the three color Strings.
    data class Swipe(
        val colorSwipeUp: String,
        val colorProgress: String,
        val colorBackground: String,
        val tintBackground: Boolean
    )
}
