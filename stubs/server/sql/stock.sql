-- Backend stand-in for tests and local runs (not part of the app): the stock area's tables and rows —
-- a dealer's counted stock, the factory's and godowns' stock. Transfers between dealers and stock returns
-- are rows of orders.sql's orders / order_product (ord_type 'transfer' / 'return').

-- a count of a dealer's stock made by an employee (one row per count, its packings below)
CREATE TABLE dealer_stock (
  dst_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_cust_id INT NOT NULL,
  fk_et_id INT NOT NULL,
  mseting_id INT,
  dst_date DATE DEFAULT CURRENT_DATE
);

CREATE TABLE dealer_stock_product (
  dsp_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_dst_id INT NOT NULL,
  fk_product_d_id INT NOT NULL,
  product_qty_case VARCHAR(20) DEFAULT '0',
  product_qty_norm VARCHAR(20) DEFAULT '0'
);

-- stock held at the factory and in the godowns, per packing (cases)
CREATE TABLE factory_stock (
  fs_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_product_d_id INT NOT NULL,
  total INT NOT NULL
);

CREATE TABLE godown_stock (
  gs_id INT AUTO_INCREMENT PRIMARY KEY,
  fk_dg_id INT NOT NULL,
  fk_product_d_id INT NOT NULL,
  total INT NOT NULL
);

INSERT INTO factory_stock (fk_product_d_id, total) VALUES
  (1, 500), (2, 320), (3, 150), (4, 80), (5, 60);

INSERT INTO godown_stock (fk_dg_id, fk_product_d_id, total) VALUES
  (1, 1, 40), (1, 2, 25), (1, 4, 10),
  (2, 1, 15), (2, 3, 30), (2, 5, 12);
