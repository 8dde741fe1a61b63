package br.com.bb.android.mypage.bankStatement;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/** A statement section: a header and its rows. */
public class Section implements Serializable {

	private static final long serialVersionUID = 1L;

	@JsonProperty("header")
	private Header header;

	@JsonProperty("body")
	private Body body;

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public Body getBody() {
		return body;
	}

	public void setBody(Body body) {
		this.body = body;
	}
}
