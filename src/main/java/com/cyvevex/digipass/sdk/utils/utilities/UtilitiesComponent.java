package com.cyvevex.digipass.sdk.utils.utilities;

/**
 * Marks the utility components of the SDK.
 */
public interface UtilitiesComponent {
}
