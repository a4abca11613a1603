package app.api;

import app.model.BalanceItem;
import app.model.BankHistory;
import app.model.BillHistory;

import java.util.List;

/**
 * Implemented by the History screen: receives the bank, bill and card history lists.
 */
public interface HistoryRequest {
    /**
     * Failed requests pass null to these methods, so implementations must accept it.
     */
    void showBanks(List<BankHistory> bankHistory);

    void showHistory(List<BillHistory> billhistory);

    void showRecharges(List<BalanceItem> recharges);
}
