/*
 * Converts account beans from the hbs library into CuentaDto, translating type and currency
 * through the sonic mappers and copying branch, number and subaccount unchanged.
 */
package ar.com.bp.comun.utils;

import ar.com.bp.comun.modelo.resp.CuentaDto;
import ar.com.bp.cuenta.impl.sonic.TipoCuentaMapper;
import ar.com.bp.cuenta.impl.sonic.TipoMonedaMapper;
import ar.patagonia.hbs.beans.common.Cuenta;

import java.util.LinkedList;
import java.util.List;

public class CuentasSonicMapper {
    public static CuentaDto mapearCuenta(Cuenta c) {
        TipoCuentaMapper tipoCuentaMapper = new TipoCuentaMapper();
        TipoMonedaMapper tipoMonedaMapper = new TipoMonedaMapper();

        CuentaDto r = new CuentaDto();

        r.setTipo(tipoCuentaMapper.aTipoCuenta(c.getTipoCuenta()));
        r.setTipoMoneda(tipoMonedaMapper.aTipoMoneda(c.getIdMoneda()));
        r.setSucursal(c.getSucursal());
        r.setNumero(c.getNumeroCuenta());
        r.setSubcuenta(c.getSubCuenta());

        // The balance is turned into a double through doubleValue, so a null balance from the
        // source throws NullPointerException here.
        r.setSaldo(c.getSaldo().doubleValue());

        return r;
    }

    public static List<CuentaDto> mapearCuentas(List<Cuenta> cuentas) {
        List<CuentaDto> r = new LinkedList<>();

        // Keeps the input order; an empty list yields an empty LinkedList.
        for (Cuenta c : cuentas) {
            r.add(mapearCuenta(c));
        }

        return r;
    }
}
