/*
 * Formats a '|'-separated transaction message for display. Field 1 is the transaction code used
 * for the title, and each field from index 2 on begins with a four-character field code. Both
 * methods look names up through BBCodeDAO and return empty output for a null or empty message.
 */
package br.com.bb.android.bbcode.utils;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import br.com.bb.android.bbcode.dao.BBCodeDAO;
import br.com.bb.android.bbcode.gerenciadorxml.xml.item.ItemTransactions;

public class FormatterNewMessage
{

	private String mTransactionMessage;

	private Context mContext;

	public FormatterNewMessage(String transactionMessage, Context context)
	{
		this.mTransactionMessage = transactionMessage;
		this.mContext = context;
	}

	public Spanned getFormatedMessage()
	{
		StringBuffer formatedMessage = new StringBuffer();

		if (null != mTransactionMessage && !mTransactionMessage.isEmpty())
		{
			String[] messages = mTransactionMessage.split("\\|");

			// Each field starts with a 4-character code followed by its value
			for (int i = 2; i < messages.length; i++)
			{
				// For "x|T1|ABCD12,50", the field "ABCD12,50" becomes the name found for ABCD, a
				// space, then "12,50" HTML-escaped, and finally a <br/>.
				String messageField = messages[i];
				// Fields shorter than the code are skipped, and a field of exactly four characters
				// shows only its name.
				if (messageField.length() < 4)
				{
					continue;
				}
				String message = BBCodeDAO.getFieldByCode(messageField.substring(0, 4), this.mContext).getName();

				if (null == message || message.isEmpty())
				{
					message = "";
				}

				formatedMessage.append(message);
				formatedMessage.append(" ");

				if (messageField.length() > 4)
				{
					formatedMessage.append(TextUtils.htmlEncode(messageField.substring(4, messageField.length())));
				}

				formatedMessage.append("<br/>");
			}

		}

		return Html.fromHtml(formatedMessage.toString());
	}

	public String getTitleTransaction()
	{
		String transactionTitle = "";

		if (null != mTransactionMessage && !mTransactionMessage.isEmpty())
		{
			String[] messages = mTransactionMessage.split("\\|");

			if (messages.length > 1)
			{
				ItemTransactions transaction = BBCodeDAO.getTransactionByCode(messages[1], mContext);

				if (null != transaction)
				{
					transactionTitle = transaction.getName();
				}
			}
		}
		return transactionTitle;
	}
}
