-- Backend stand-in for tests and local runs (not part of the app): orders and their lines.
-- One table for every kind of order the app reads back through order_product.php: dealers' orders
-- (ord_type 'order'), return orders ('return') and stock transfers ('transfer', to_cust_id = the dealer
-- the stock goes to); an area may add rows of its own kind here.

CREATE TABLE orders (
  ord_id INT AUTO_INCREMENT PRIMARY KEY,
  ord_type VARCHAR(10) DEFAULT 'order' NOT NULL,
  fk_cust_id INT NOT NULL,
  to_cust_id INT,
  fk_et_id INT,                                   -- the employee who placed it (or the dealer's employee)
  fk_dg_id INT,                                   -- dispatch godown; NULL until set_godown.php sets it
  deliver_to VARCHAR(300) DEFAULT '',
  ord_date DATE DEFAULT CURRENT_DATE NOT NULL,
  ord_status VARCHAR(20) DEFAULT 'Pending' NOT NULL, -- 'Pending' or 'Dispatch'
  ord_verify VARCHAR(5) DEFAULT '0' NOT NULL,     -- '1' once the area manager verified it
  tname VARCHAR(50) DEFAULT 'GST',
  tvalue VARCHAR(20) DEFAULT '0',
  discount VARCHAR(20) DEFAULT '0',               -- over-all discount in percent
  mseting_id INT                                  -- the settings year it belongs to
);

-- the lines of an order: a packing (product_packing.product_d_id), its quantity and rate
CREATE TABLE order_product (
  ord_pro_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_ord_id INT NOT NULL,
  fk_product_d_id INT NOT NULL,
  product_qty INT NOT NULL,
  product_rate DECIMAL(10,2) NOT NULL,
  single_product_disscount VARCHAR(10) DEFAULT '0',
  op_status VARCHAR(20) DEFAULT 'Pending'
);

-- a product's name and texts in another language (lang 1, English, is the product row itself)
CREATE TABLE product_lang (
  product_id INT NOT NULL,
  lt_id INT NOT NULL,
  product_name VARCHAR(100) NOT NULL,
  product_desc VARCHAR(1000) DEFAULT '',
  poduct_contain VARCHAR(500) DEFAULT '',
  poduct_uses VARCHAR(500) DEFAULT '',
  poduct_benefits VARCHAR(500) DEFAULT '',
  PRIMARY KEY (product_id, lt_id)
);

CREATE VIEW order_values AS
  SELECT o.ord_id, COALESCE(SUM(p.product_qty * p.product_rate), 0) AS ord_val
  FROM orders o LEFT JOIN order_product p ON p.fk_ord_id = o.ord_id GROUP BY o.ord_id;

-- read by customer_list.php (CommonApi)
CREATE VIEW dealer_order_totals AS
  SELECT o.fk_cust_id AS cust_id, o.mseting_id,
    SUM(CASE WHEN o.ord_type = 'order' THEN 1 ELSE 0 END) AS no_of_order,
    SUM(CASE WHEN o.ord_type = 'order' THEN v.ord_val ELSE 0 END) AS order_val,
    SUM(CASE WHEN o.ord_type = 'return' THEN 1 ELSE 0 END) AS no_of_return_ord,
    SUM(CASE WHEN o.ord_type = 'return' THEN v.ord_val ELSE 0 END) AS return_ord_val
  FROM orders o JOIN order_values v ON v.ord_id = o.ord_id
  GROUP BY o.fk_cust_id, o.mseting_id;

INSERT INTO orders (ord_id, fk_cust_id, fk_et_id, fk_dg_id, deliver_to, ord_date, ord_status, ord_verify,
  tname, tvalue, discount, mseting_id) VALUES
  (1, 1, 5, 1, 'Main Road, Wagholi', '2024-06-10', 'Dispatch', '1', 'GST', '18', '0', 2),
  (2, 2, 5, NULL, 'Station Road, Loni Kalbhor', '2024-07-02', 'Pending', '0', 'GST', '18', '0', 2),
  (3, 4, 4, 2, 'Market Yard, Pune', '2024-07-15', 'Pending', '0', 'GST', '18', '2', 2);

INSERT INTO order_product (ord_pro_id, fk_ord_id, fk_product_d_id, product_qty, product_rate) VALUES
  (1, 1, 1, 10, 400.00),
  (2, 1, 4, 5, 230.00),
  (3, 2, 3, 4, 300.00),
  (4, 3, 2, 6, 380.00);

ALTER TABLE orders ALTER COLUMN ord_id RESTART WITH 100;
ALTER TABLE order_product ALTER COLUMN ord_pro_id RESTART WITH 100;

INSERT INTO product_lang (product_id, lt_id, product_name, product_desc, poduct_contain, poduct_uses, poduct_benefits) VALUES
  (1, 2, 'ग्रीन ग्रो', 'सर्व पिकांसाठी द्रव पोषक.', 'नत्र, स्फुरद, पालाश', 'फवारणी, 2 मिली प्रति लिटर', 'हिरवी पाने, जास्त फुलोरा');
