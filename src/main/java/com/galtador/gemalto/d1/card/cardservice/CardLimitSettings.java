/*
 * Holds the spending limits of one card: four periods (day, week, month, year), each with a
 * purchase limit and a withdrawal limit, plus a currency. Each Limit is built whole through its
 * constructor and has only final fields, so it cannot change after it is made. The outer class has
 * getters but no setters and no constructor that takes values, so each getter returns its field as
 * it stands, and that is null when the field was never assigned. PeriodType.fromString turns text
 * into a period kind without failing on bad input.
 */
package com.galtador.gemalto.d1.card.cardservice;

/** A card's spending limits: per period, for purchases and for withdrawals, in one currency. */
public class CardLimitSettings {

    /** How a limit's period runs. */
    public enum PeriodType {
        ROLLING,
        FIXED,
        UNKNOWN;

        /** The constant of that name; UNKNOWN for any other. */
        public static PeriodType fromString(String name) {
            // Matching ignores case, so "rolling" gives ROLLING and "Weekly" falls through to
            // UNKNOWN. A null name also gives UNKNOWN, because equalsIgnoreCase(null) returns
            // false.
            for (PeriodType value : values()) {
                if (value.name().equalsIgnoreCase(name)) {
                    return value;
                }
            }
            return UNKNOWN;
        }
    }

    /** One limit: its period, the period's index when fixed, the most it may be set to, its value and what is used. */
    public static class Limit {
        /**
         * The constructor checks nothing, so any of these boxed values may be null. Callers must
         * null-check them before unboxing.
         */
        private final PeriodType periodType;
        /**
         * Nothing ties this to periodType. A ROLLING limit can still carry an index, and a FIXED
         * one can carry null.
         */
        private final Integer fixedPeriodIndex;
        private final Long maxLimit;
        private final Long limit;
        private final Long currentAmount;

        public Limit(PeriodType periodType, Integer fixedPeriodIndex, Long maxLimit, Long limit, Long currentAmount) {
            this.periodType = periodType;
            this.fixedPeriodIndex = fixedPeriodIndex;
            this.maxLimit = maxLimit;
            this.limit = limit;
            this.currentAmount = currentAmount;
        }

        public PeriodType getPeriodType() {
            return periodType;
        }

        public Integer getFixedPeriodIndex() {
            return fixedPeriodIndex;
        }

        public Long getMaxLimit() {
            return maxLimit;
        }

        public Long getLimit() {
            return limit;
        }

        public Long getCurrentAmount() {
            return currentAmount;
        }
    }

    /**
     * PurchaseLimit adds nothing to Limit. The subtype only lets the field and getter types keep
     * purchase limits apart from withdrawal limits at compile time.
     */
    public static class PurchaseLimit extends Limit {
        public PurchaseLimit(PeriodType periodType, Integer fixedPeriodIndex, Long maxLimit, Long limit, Long currentAmount) {
            super(periodType, fixedPeriodIndex, maxLimit, limit, currentAmount);
        }
    }

    public static class WithdrawalLimit extends Limit {
        public WithdrawalLimit(PeriodType periodType, Integer fixedPeriodIndex, Long maxLimit, Long limit, Long currentAmount) {
            super(periodType, fixedPeriodIndex, maxLimit, limit, currentAmount);
        }
    }

    private String currency;
    private PurchaseLimit dailyPurchaseLimit;
    private PurchaseLimit weeklyPurchaseLimit;
    private PurchaseLimit monthlyPurchaseLimit;
    private PurchaseLimit yearlyPurchaseLimit;
    private WithdrawalLimit dailyWithdrawalLimit;
    private WithdrawalLimit weeklyWithdrawalLimit;
    private WithdrawalLimit monthlyWithdrawalLimit;
    private WithdrawalLimit yearlyWithdrawalLimit;

    public String getCurrency() {
        return currency;
    }

    /**
     * Each getter returns the stored Limit object itself. Because Limit has no setters and only
     * final fields, a caller cannot change this card's settings through it.
     */
    public PurchaseLimit getDailyPurchaseLimit() {
        return dailyPurchaseLimit;
    }

    public PurchaseLimit getWeeklyPurchaseLimit() {
        return weeklyPurchaseLimit;
    }

    public PurchaseLimit getMonthlyPurchaseLimit() {
        return monthlyPurchaseLimit;
    }

    public PurchaseLimit getYearlyPurchaseLimit() {
        return yearlyPurchaseLimit;
    }

    public WithdrawalLimit getDailyWithdrawalLimit() {
        return dailyWithdrawalLimit;
    }

    public WithdrawalLimit getWeeklyWithdrawalLimit() {
        return weeklyWithdrawalLimit;
    }

    public WithdrawalLimit getMonthlyWithdrawalLimit() {
        return monthlyWithdrawalLimit;
    }

    public WithdrawalLimit getYearlyWithdrawalLimit() {
        return yearlyWithdrawalLimit;
    }
}
