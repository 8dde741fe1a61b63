/*
 * Mutable holder for a name, postal address and phone number, with Lombok generating the
 * no-argument constructor, getters and setters.
 */
package com.galtador.tpcsdk.model;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@Getter
@Setter
public class UserDetails {
    private String name;
    private String address1;
    private String address2;
    private String locality;
    private String administrativeArea;
    private String postalCode;
    private String countryCode;
    private String phoneNumber;
}
