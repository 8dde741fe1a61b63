package ar.com.evsania.android.accesoyadhesion.servicio.parser;

import ar.com.bp.cliente.modelo.VerificarClienteActivoRs;

import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

/**
 * Maps the response to VerificarClienteActivoRs. Read or mapping failures propagate as
 * IOException.
 */
public class VerificarClienteActivoParser extends RootUnwrappedParser<VerificarClienteActivoRs> {

	@Override
	public VerificarClienteActivoRs parse(String pContent) throws IOException {
		return OBJECT_MAPPER.readValue(pContent, VerificarClienteActivoRs.class);
	}
}
