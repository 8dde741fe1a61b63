package com.cynorix.main.utils

import android.util.Log
import com.cynorix.text.LogUtil
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

class FormatUtils {

    companion object {

        /**
         * Specific pattern to format the money
         */
        private const val FORMAT_PATTERN = "#,##0.00"

        /**
         *
         * [formatInterestRates] method will format a number with symbols Spanish from Argentina to 2 decimals, no currency
         *
         * @param [number] A Double containing the value to format
         */
        @JvmStatic
        fun formatInterestRates(number: Double): String {
            // Comma decimals and dot thousands are set explicitly, so the output never depends on
            // what the locale supplies.
            val symbolSpanish = DecimalFormatSymbols(Locale("es", "AR"))
            symbolSpanish.decimalSeparator = ','                //specific decimal
            symbolSpanish.groupingSeparator = '.'               //specific thousands

            val formatter = DecimalFormat(FORMAT_PATTERN, symbolSpanish)
            // Truncates toward zero rather than rounding, so a rate is never shown higher than
            // computed: 12.349 gives "12,34".
            formatter.roundingMode = RoundingMode.DOWN          //specific rounding
            // The pattern always shows two decimals with grouping: 1234.5 gives "1.234,50".
            return formatter.format(number)
        }

        /**
         * [formatMoneyReward] method will format a number to 2 decimals, no currency
         *
         * @param [number] A Double containing the value to format
         */
        @JvmStatic
        fun formatMoneyReward(number: Double): String {
            // Italian formatting uses '.' for thousands and ',' for decimals, with no forced
            // decimal places.
            var moneyFormatted = NumberFormat.getNumberInstance(Locale.ITALY).apply { maximumFractionDigits = 2 }.format(number)

            // substringAfter returns the whole string when there is no ',', so whole amounts stay
            // bare: 1500.0 gives "1.500".
            if (moneyFormatted.substringAfter(',') == moneyFormatted) {
                return moneyFormatted.toString()
            } else if (moneyFormatted.substringAfter(',').length == 1) {
                moneyFormatted += "0"
            }

            return moneyFormatted
        }

        /**
         * [formatMoney] method will format a number with symbols Spanish from Argentina to 2 decimals, no currency
         *
         * @param [number] A Double containing the value to format
         */
        @JvmStatic
        fun formatMoney(number: Double): String {
            val symbolSpanish = DecimalFormatSymbols(Locale("es", "AR"))
            symbolSpanish.decimalSeparator = ','                    //specific decimal
            symbolSpanish.groupingSeparator = '.'                   //specific thousands

            val formatter = DecimalFormat(FORMAT_PATTERN, symbolSpanish)
            // Half-up rounding of the binary value: 0.125 gives "0,13".
            formatter.roundingMode = RoundingMode.HALF_UP
            return formatter.format(number)
        }

        @JvmStatic
        fun formatMoneyNotDecimalSeperator(number: Double): String {
            val symbolSpanish = DecimalFormatSymbols(Locale("es", "AR"))
            symbolSpanish.decimalSeparator = ','                    //specific decimal
            symbolSpanish.groupingSeparator = '.'                   //specific thousands

            // Only exact whole numbers drop the decimals: 1500.0 gives "1.500" and 1500.5 gives
            // "1.500,50".
            val formatPattern: String = if (number % 1 == 0.0) "#,##0" else FORMAT_PATTERN

            val formatter = DecimalFormat(formatPattern, symbolSpanish)
            formatter.roundingMode = RoundingMode.HALF_UP
            return formatter.format(number)
        }

        @JvmStatic
        fun formatMoneyNotDecimalSeperatorWithSymbol(number: Double): String {
            // No space after "$", unlike formatMoneyWithSymbol.
            return "$${formatMoneyNotDecimalSeperator(number)}"
        }

        /**
         * [formatMoneyWithSymbol] method will format a number with symbols Spanish from Argentina to 2 decimals, with currency "$"
         *
         * @param [number]  A Double containing the value to format
         */
        @JvmStatic
        fun formatMoneyWithSymbol(number: Double): String {
            return "$ ${formatMoney(number)}"
        }

        /**
         * [formatYearForAccessibility] method will format a string to Year 20XX
         *
         * @param [date] MM/YY
         */
        @JvmStatic
        fun formatYearForAccessibility(date: String): String {
            return try {
                // Expects "MM/YY": "08/27" gives "2027". Input shorter than five characters
                // throws, which is caught and yields "".
                val index = date.substring(3, 5)

                "20$index"
            } catch (exc: Exception) {
                Log.e(this.javaClass.simpleName, exc.message, exc)
                ""
            }
        }

        /**
         * [formatMonthForAccessibility] method will format a string to MMMM
         *
         * @param [date] MM/YY
         */
        @JvmStatic
        fun formatMonthForAccessibility(date: String): String {
            // Not guarded. Input shorter than two characters throws here. Any unlisted value gives
            // "".
            return when (date.substring(0, 2)) {
                "01", "1" -> {
                    "Enero"
                }
                "02", "2" -> {
                    "Febrero"
                }
                "03", "3" -> {
                    "Marzo"
                }
                "04", "4" -> {
                    "Abril"
                }
                "05", "5" -> {
                    "Mayo"
                }
                "06", "6" -> {
                    "Junio"
                }
                "07", "7" -> {
                    "Julio"
                }
                "08", "8" -> {
                    "Agosto"
                }
                "09", "9" -> {
                    "Septiembre"
                }
                "10" -> {
                    "Octubre"
                }
                "11" -> {
                    "Noviembre"
                }
                "12" -> {
                    "Diciembre"
                }
                else -> {
                    ""
                }
            }
        }

        /**
         * [formatCentsForAccessibility] method will format a Double to only cents with TalkBack
         *
         * @param [amount] A Double containing the value to format
         */
        @JvmStatic
        fun formatCentsForAccessibility(amount: Double?): String {
            // toInt truncates toward zero, and null counts as 0.
            val loan = amount?.toInt() ?: 0
            // Double subtraction leaves binary noise in the fraction, so it is rounded before
            // being spoken: 12.5 gives "12 pesos con 50 centavos".
            val cents = (amount ?: 0.0) - loan

            return if (cents == 0.0) {
                "$loan pesos"
            } else {
                "$loan pesos con ${Math.round(cents * 100).toInt()} centavos"
            }
        }

        /**
         * [formatCardType] method will format a card [type] to a spanish type
         */
        @JvmStatic
        fun formatCardType(type: String): String {
            // Any other type, including lowercase, gives "".
            return when (type) {
                "DEBIT" -> "Débito"
                "CREDIT" -> "Crédito"
                else -> ""
            }
        }

        /**
         * [formatDate] method will format a date with pattern yyyy-MM-dd'T'HH:mm:ss to dd/MM/yyyy
         */
        @JvmStatic
        fun formatDate(date: String): String {
            return try {
                // Both formats use the default locale. parse reads from the start and ignores
                // trailing text, so a suffix after the seconds is dropped.
                val input = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                val output = SimpleDateFormat("dd/MM/yyyy")

                val d = input.parse(date)
                output.format(d)
            } catch (exc: Exception) {
                // Unparseable input is logged and gives "".
                LogUtil.logError(exc, StringBuilder("An error occurred formating Date: "), Companion::class.java.simpleName, exc)
                ""
            }
        }

        fun formatPercentage(amount: Double): String {
            // Formatting uses the default locale, so '.' is swapped for ','. There is no grouping:
            // 3.456 gives "3,46 percent".
            val formattedPercentage = "%.2f".format(amount).replace('.', ',')
            return "$formattedPercentage percent"
        }
    }

}
