/*
 * Keeps one process-wide snapshot of a card's spending limits: fromSettings replaces
 * currentInstance with a new CardLimitData and fills the currency and eight limit fields (purchase
 * and withdrawal, each daily, weekly, monthly and yearly) from a CardLimitSettings, building a new
 * limit object for each one present. Callers read the result through getCurrentInstance or the
 * public field; both give null until the first fromSettings call. Any limit missing in the source
 * stays null in the snapshot.
 */
package util.sdk.core.cardsettings;

import com.galtador.gemalto.d1.card.cardservice.CardLimitSettings;

/**
 * Util class to hold a copy of the card limit data.
 */
public class CardLimitData {
    /**
     * Public and mutable, so code outside this class can also replace or clear the snapshot that
     * getCurrentInstance returns.
     */
    public static CardLimitData currentInstance;
    public String currency;
    public CardLimitSettings.PurchaseLimit purchaseDaily;
    public CardLimitSettings.PurchaseLimit purchaseWeekly;
    public CardLimitSettings.PurchaseLimit purchaseMonthly;
    public CardLimitSettings.PurchaseLimit purchaseYearly;
    public CardLimitSettings.WithdrawalLimit withdrawalDaily;
    public CardLimitSettings.WithdrawalLimit withdrawalWeekly;
    public CardLimitSettings.WithdrawalLimit withdrawalMonthly;
    public CardLimitSettings.WithdrawalLimit withdrawalYearly;

    public static CardLimitData getCurrentInstance() {
        return currentInstance;
    }

    static void fromSettings(CardLimitSettings cardLimitSettings) {
        // Published before copying starts; if a source getter throws part way, the snapshot keeps
        // only the fields filled so far.
        currentInstance = new CardLimitData();
        CardLimitData cardLimitData = currentInstance;
        if (cardLimitSettings.getCurrency() != null) {
            cardLimitData.currency = cardLimitSettings.getCurrency();
        }
        CardLimitSettings.PurchaseLimit dailyPurchaseLimit = cardLimitSettings.getDailyPurchaseLimit();
        if (dailyPurchaseLimit != null) {
            // The daily purchase copy keeps only max limit, limit and current amount; its period
            // type and fixed period index are always passed as null.
            cardLimitData.purchaseDaily = new CardLimitSettings.PurchaseLimit(
                    null,
                    null,
                    dailyPurchaseLimit.getMaxLimit(),
                    dailyPurchaseLimit.getLimit(),
                    dailyPurchaseLimit.getCurrentAmount());
        }
        CardLimitSettings.PurchaseLimit weeklyPurchaseLimit = cardLimitSettings.getWeeklyPurchaseLimit();
        if (weeklyPurchaseLimit != null) {
            // Weekly, monthly and yearly limits copy the period type by printing it and parsing it
            // back with PeriodType.fromString, so getPeriodType() must not be null here or
            // toString throws; the fixed period index is copied as is.
            cardLimitData.purchaseWeekly = new CardLimitSettings.PurchaseLimit(
                    CardLimitSettings.PeriodType.fromString(weeklyPurchaseLimit.getPeriodType().toString()),
                    weeklyPurchaseLimit.getFixedPeriodIndex(),
                    weeklyPurchaseLimit.getMaxLimit(),
                    weeklyPurchaseLimit.getLimit(),
                    weeklyPurchaseLimit.getCurrentAmount());
        }
        CardLimitSettings.PurchaseLimit monthlyPurchaseLimit = cardLimitSettings.getMonthlyPurchaseLimit();
        if (monthlyPurchaseLimit != null) {
            cardLimitData.purchaseMonthly = new CardLimitSettings.PurchaseLimit(
                    CardLimitSettings.PeriodType.fromString(monthlyPurchaseLimit.getPeriodType().toString()),
                    monthlyPurchaseLimit.getFixedPeriodIndex(),
                    monthlyPurchaseLimit.getMaxLimit(),
                    monthlyPurchaseLimit.getLimit(),
                    monthlyPurchaseLimit.getCurrentAmount());
        }
        CardLimitSettings.PurchaseLimit yearlyPurchaseLimit = cardLimitSettings.getYearlyPurchaseLimit();
        if (yearlyPurchaseLimit != null) {
            cardLimitData.purchaseYearly = new CardLimitSettings.PurchaseLimit(
                    CardLimitSettings.PeriodType.fromString(yearlyPurchaseLimit.getPeriodType().toString()),
                    yearlyPurchaseLimit.getFixedPeriodIndex(),
                    yearlyPurchaseLimit.getMaxLimit(),
                    yearlyPurchaseLimit.getLimit(),
                    yearlyPurchaseLimit.getCurrentAmount());
        }
        CardLimitSettings.WithdrawalLimit dailyWithdrawalLimit = cardLimitSettings.getDailyWithdrawalLimit();
        if (dailyWithdrawalLimit != null) {
            // Unlike the daily purchase copy, the daily withdrawal copy keeps the fixed period
            // index and drops only the period type.
            cardLimitData.withdrawalDaily = new CardLimitSettings.WithdrawalLimit(
                    null,
                    dailyWithdrawalLimit.getFixedPeriodIndex(),
                    dailyWithdrawalLimit.getMaxLimit(),
                    dailyWithdrawalLimit.getLimit(),
                    dailyWithdrawalLimit.getCurrentAmount());
        }
        CardLimitSettings.WithdrawalLimit weeklyWithdrawalLimit = cardLimitSettings.getWeeklyWithdrawalLimit();
        if (weeklyWithdrawalLimit != null) {
            // Withdrawal limits for week, month and year follow the purchase pattern above: the
            // period type goes through text and back, and a null period type on a present limit
            // throws.
            cardLimitData.withdrawalWeekly = new CardLimitSettings.WithdrawalLimit(
                    CardLimitSettings.PeriodType.fromString(weeklyWithdrawalLimit.getPeriodType().toString()),
                    weeklyWithdrawalLimit.getFixedPeriodIndex(),
                    weeklyWithdrawalLimit.getMaxLimit(),
                    weeklyWithdrawalLimit.getLimit(),
                    weeklyWithdrawalLimit.getCurrentAmount());
        }
        CardLimitSettings.WithdrawalLimit monthlyWithdrawalLimit = cardLimitSettings.getMonthlyWithdrawalLimit();
        if (monthlyWithdrawalLimit != null) {
            cardLimitData.withdrawalMonthly = new CardLimitSettings.WithdrawalLimit(
                    CardLimitSettings.PeriodType.fromString(monthlyWithdrawalLimit.getPeriodType().toString()),
                    monthlyWithdrawalLimit.getFixedPeriodIndex(),
                    monthlyWithdrawalLimit.getMaxLimit(),
                    monthlyWithdrawalLimit.getLimit(),
                    monthlyWithdrawalLimit.getCurrentAmount());
        }
        CardLimitSettings.WithdrawalLimit yearlyWithdrawalLimit = cardLimitSettings.getYearlyWithdrawalLimit();
        if (yearlyWithdrawalLimit != null) {
            cardLimitData.withdrawalYearly = new CardLimitSettings.WithdrawalLimit(
                    CardLimitSettings.PeriodType.fromString(yearlyWithdrawalLimit.getPeriodType().toString()),
                    yearlyWithdrawalLimit.getFixedPeriodIndex(),
                    yearlyWithdrawalLimit.getMaxLimit(),
                    yearlyWithdrawalLimit.getLimit(),
                    yearlyWithdrawalLimit.getCurrentAmount());
        }
    }
}
