package com.welrolor.context.bean;

import java.io.Serializable;

/**
 * A customer import batch from the batch list answer (kept whole in the customer config store).
 */
public class CustomerBatchBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
}
