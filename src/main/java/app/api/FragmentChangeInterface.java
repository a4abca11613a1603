package app.api;

/**
 * Receives recharge results and balance refreshes; MainActivity implements it.
 */
public interface FragmentChangeInterface {
    void showRechargeMessage(String message);

    /**
     * Receives the raw response body, which may be null.
     */
    void updateBalance(String balance);
}
