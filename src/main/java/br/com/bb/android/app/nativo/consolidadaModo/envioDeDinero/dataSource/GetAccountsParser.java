/*
 * Binds the client-accounts reply to ResponseAccountService with Gson, after a textual rewrite of
 * a fully qualified type name.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.dataSource;

import android.util.Log;

import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.entities.consultaContacto.ResponseAccountService;
import br.com.bb.android.parser.RootUnwrappedParser;

import com.google.gson.Gson;

import java.io.IOException;

public class GetAccountsParser extends RootUnwrappedParser<ResponseAccountService> {

    @Override
    public ResponseAccountService parse(String chars) throws IOException {
        // Every occurrence of the qualified name in the raw text, key or value, becomes
        // "TransferenciasAccountDto", so any entity field bound to it must use the short form.
        String newChars = chars.replace("ar.com.bancopatagonia.mov.service.transferencias.AccountDto", "TransferenciasAccountDto");
        Log.d("asdf", "reply length: " + newChars.length());
        Gson gson = new Gson();

        return gson.fromJson(newChars, ResponseAccountService.class);
    }
}
