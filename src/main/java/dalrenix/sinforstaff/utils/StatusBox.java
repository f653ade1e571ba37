package dalrenix.sinforstaff.utils;

/**
 * Holder of a printer's status on the print screens (declared there, not used yet).
 */
public class StatusBox {
}
