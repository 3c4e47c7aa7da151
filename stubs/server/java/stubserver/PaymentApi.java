/*
 * Backend stand-in for tests and local runs (not part of the app): the endpoints of payments (cash, cheque, net banking, lists, verifying, reports).
 */
package stubserver;

final class PaymentApi {

    private PaymentApi() {
    }

    static void register(Routes r) {
    }
}
