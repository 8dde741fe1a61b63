package util.secure.pay;

/**
 * One token service provider of the phone's wallet, as TapAndPayService lists them. The wallet is not rebuilt, so
 * no list ever holds one, and no caller reads a member.
 */
public final class TokenService {
}
