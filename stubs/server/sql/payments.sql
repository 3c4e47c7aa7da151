-- Backend stand-in for tests and local runs (not part of the app): dealer payments.
-- One row per payment (pay_by.php posts): cust_id the dealer, emp_id the employee who took it, mseting_id the
-- settings year it was recorded in, pay_by "cash" / "cheque" / "net_banking", pay_date the receipt (cash),
-- deposit (cheque) or NEFT/RTGS (net banking) date, status "Pending" until a senior verifies it ("Received").
CREATE TABLE payment (
  pay_id INT AUTO_INCREMENT PRIMARY KEY,
  cust_id INT NOT NULL,
  emp_id INT,
  mseting_id INT NOT NULL,
  pay_by VARCHAR(20) NOT NULL,
  amt DECIMAL(12,2) NOT NULL,
  pay_date VARCHAR(20) DEFAULT '',
  receipt_no VARCHAR(50) DEFAULT '',
  bank_name VARCHAR(100) DEFAULT '',
  branch_name VARCHAR(100) DEFAULT '',
  acc_no VARCHAR(30) DEFAULT '',
  cheque_no VARCHAR(30) DEFAULT '',
  cheque_on_date VARCHAR(20) DEFAULT '',
  deposit_location VARCHAR(100) DEFAULT '',
  comp_bank_name VARCHAR(100) DEFAULT '',
  nft_rtgs_no VARCHAR(50) DEFAULT '',
  neft VARCHAR(5) DEFAULT '',
  rtgs VARCHAR(5) DEFAULT '',
  third_party VARCHAR(100) DEFAULT '',
  comp_name VARCHAR(100) DEFAULT '',
  pay_remark VARCHAR(300) DEFAULT '',
  status VARCHAR(20) DEFAULT 'Pending'
);

-- customer_list.php sums these per dealer and year
CREATE VIEW dealer_payment_totals AS
  SELECT cust_id, mseting_id, COUNT(*) AS no_of_payment, SUM(amt) AS payment_val
  FROM payment GROUP BY cust_id, mseting_id;

INSERT INTO payment (pay_id, cust_id, emp_id, mseting_id, pay_by, amt, pay_date, receipt_no, bank_name, branch_name,
  acc_no, cheque_no, cheque_on_date, deposit_location, comp_bank_name, nft_rtgs_no, neft, rtgs, comp_name, status) VALUES
  (1, 1, 5, 1, 'cash', 8000.00, '2024-02-10', 'R-101', '', '', '', '', '', '', '', '', '', '', 'Green Tech Lab', 'Received'),
  (2, 1, 5, 2, 'cheque', 12000.00, '2024-07-15', '', 'Cosmos Bank', 'Wagholi', '3300112233', '004512', '2024-07-14',
   'Pune', 'State Bank', '', '', '', 'Green Tech Lab', 'Received'),
  (3, 1, 5, 2, 'cash', 5000.00, '2024-09-02', 'R-145', '', '', '', '', '', '', '', '', '', '', 'Green Tech Lab', 'Pending'),
  (4, 4, 4, 2, 'net_banking', 20000.00, '2024-08-20', '', '', '', '', '', '', '', 'Bank of Maharashtra', 'UTR8800120',
   'Yes', 'No', 'Green Tech Lab', 'Pending');
ALTER TABLE payment ALTER COLUMN pay_id RESTART WITH 5;

-- a dealer's credit notes: return orders in the orders area's table (verified, back to no godown, so the stock
-- area's lists of pending returns and godown stock stay as its own rows make them)
INSERT INTO orders (ord_id, ord_type, fk_cust_id, fk_et_id, fk_dg_id, ord_date, ord_status, ord_verify, tname, tvalue,
  discount, mseting_id) VALUES
  (50, 'return', 5, 3, NULL, '2024-08-05', 'Dispatch', '1', 'GST', '18', '0', 2),
  (51, 'return', 5, 3, NULL, '2024-09-20', 'Pending', '1', 'GST', '18', '0', 2);
INSERT INTO order_product (ord_pro_id, fk_ord_id, fk_product_d_id, product_qty, product_rate) VALUES
  (50, 50, 1, 2, 400.00),
  (51, 51, 4, 1, 230.00);
